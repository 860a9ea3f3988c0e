// Stand-in for RxJava's ObservableSource under its short name p_2 (Kotlin files).
package Jc

typealias p_2<T> = io.reactivex.ObservableSource<T>
