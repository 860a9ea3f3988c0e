// Stand-in for an interaction event under its made-up name e_2 (package gc): a is the value it carries.
package gc

class e_2(@JvmField val a: Any?)
