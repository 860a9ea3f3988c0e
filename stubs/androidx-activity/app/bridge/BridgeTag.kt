// Stand-in for androidx.activity's edge-to-edge (short names): the marker of the view it adds to the decor view.
package app.bridge

/** A decor-view child tagged with a BridgeTag is the edge-to-edge view; it is added once. */
interface BridgeTag
