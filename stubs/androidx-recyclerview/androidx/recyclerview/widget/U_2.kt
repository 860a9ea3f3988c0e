// Stand-in for AndroidX RecyclerView's AdapterDataObserver under its made-up name U_2: a() is
// onChanged, b() onItemRangeChanged with a payload, c() onItemRangeChanged, d() onItemRangeInserted,
// e() onItemRangeRemoved.
package androidx.recyclerview.widget

abstract class U_2 : RecyclerView.AdapterDataObserver() {
    open fun a() {}
    open fun b(positionStart: Int, itemCount: Int, payload: Any?) {}
    open fun c(positionStart: Int, itemCount: Int) {}
    open fun d(positionStart: Int, itemCount: Int) {}
    open fun e(positionStart: Int, itemCount: Int) {}

    override fun onChanged() = a()
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = c(positionStart, itemCount)
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = b(positionStart, itemCount, payload)
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = d(positionStart, itemCount)
    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = e(positionStart, itemCount)
}
