// Stand-in for Firebase's @Lightweight executor qualifier (com.google.firebase.annotations.concurrent) under the
// short name b_2 (e9).
package e9

@Retention(AnnotationRetention.RUNTIME)
annotation class b_2
