// Stand-in for RxJava's Disposable under its short name b_2 (Kotlin files): the same interface.
package Lc

typealias b_2 = io.reactivex.disposables.Disposable
