// Stand-in for intellij-markdown's MarkerBlock.ProcessingResult under the made-up name ConstraintState
// (what a marker block does next); only the type is used.
package app.constraint

interface ConstraintState
