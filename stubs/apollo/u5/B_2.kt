// Stand-in for Apollo Kotlin's Fragment.Data marker under its shrunk name (B_2) and its full names.
package u5

interface B_2

interface Fragment {
  interface Data : B_2
}

typealias FragmentData = B_2
