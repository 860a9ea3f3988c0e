// Stand-in for Firebase's @UiThread executor qualifier (com.google.firebase.annotations.concurrent) under the
// short name c_2 (e9).
package e9

@Retention(AnnotationRetention.RUNTIME)
annotation class c_2
