// Stand-in for intellij-markdown's LookaheadText.Position under the made-up name entry.ConstraintEntry
// (the position a marker block looks at); only the type is used.
package entry

interface ConstraintEntry
