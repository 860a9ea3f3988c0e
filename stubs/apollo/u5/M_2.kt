// Stand-in for Apollo Kotlin's Operation.Data marker under its shrunk name.
package u5

interface M_2
