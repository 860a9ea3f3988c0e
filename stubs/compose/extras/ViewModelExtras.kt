// Stand-in for AndroidX lifecycle's CreationExtras under the made-up name extras.ViewModelExtras.
package extras

open class ViewModelExtras
