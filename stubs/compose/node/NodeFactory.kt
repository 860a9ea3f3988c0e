// Stand-in for Jetpack Compose UI: the layout node's constructor under the made-up name NodeFactory (package
// node); the stand-in's S0.NodeCtor is one.
package node

interface NodeFactory
