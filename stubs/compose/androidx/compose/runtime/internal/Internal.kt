// Stand-in for Jetpack Compose runtime (a plain renderer): internal markers the Compose compiler plugin emits.
package androidx.compose.runtime.internal

@Retention(AnnotationRetention.BINARY) @Target(AnnotationTarget.CLASS) annotation class StabilityInferred(val parameters: Int)
@Retention(AnnotationRetention.BINARY) @Target(AnnotationTarget.FUNCTION) annotation class FunctionKeyMeta(val key: Int, val startOffset: Int, val endOffset: Int)
@Retention(AnnotationRetention.BINARY) @Target(AnnotationTarget.CLASS) annotation class FunctionKeyMetaClass(val file: String)
@Retention(AnnotationRetention.BINARY) @Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY) annotation class LiveLiteralInfo(val key: String, val offset: Int)
@Retention(AnnotationRetention.BINARY) @Target(AnnotationTarget.CLASS) annotation class LiveLiteralFileInfo(val file: String)
