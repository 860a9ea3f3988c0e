// Stand-in for Firebase's @Background executor qualifier (com.google.firebase.annotations.concurrent) under the
// short name d_2 (e9).
package e9

@Retention(AnnotationRetention.RUNTIME)
annotation class d_2
