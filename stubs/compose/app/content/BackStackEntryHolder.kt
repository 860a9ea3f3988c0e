// Stand-in for Navigation Compose's holder of one back stack entry's state under the name the files
// use.
package app.content

class BackStackEntryHolder(val entryState: Any?)
