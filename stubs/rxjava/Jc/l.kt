// Stand-in for RxJava's Observable under its short name l (Kotlin files; Java files name io.reactivex.Observable).
package Jc

typealias l<T> = io.reactivex.Observable<T>
