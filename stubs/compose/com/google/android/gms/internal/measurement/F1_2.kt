// Stand-in for Jetpack Compose UI's InternalPointerEvent under the short name the files give it (F1_2): the
// changes of one pointer event by pointer id, and the event.
package com.google.android.gms.internal.measurement

import androidx.collection.LongSparseArray

class F1_2(@JvmField val changes: LongSparseArray<M0.PointerChange>, @JvmField val pointerEvent: S.Holder)
