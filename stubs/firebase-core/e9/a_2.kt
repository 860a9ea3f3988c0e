// Stand-in for Firebase's @Blocking executor qualifier (com.google.firebase.annotations.concurrent) under the
// short name a_2 (e9).
package e9

@Retention(AnnotationRetention.RUNTIME)
annotation class a_2
