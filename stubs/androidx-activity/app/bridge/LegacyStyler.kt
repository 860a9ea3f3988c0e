// Stand-in for androidx.activity's edge-to-edge (short names): the styling below API 30.
package app.bridge

class LegacyStyler : StatusBarStyler()
