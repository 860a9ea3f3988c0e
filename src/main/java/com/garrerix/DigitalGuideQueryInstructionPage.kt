package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.InstructionPage

/** Reads an Instruction Page fragment from a response */
internal object DigitalGuideQueryInstructionPage : (ResponseReader) -> InstructionPage {
	/**
	 * Implementing the function type lets this object be passed wherever a
	 * reader-to-InstructionPage function is expected.
	 */
	override fun invoke(reader: ResponseReader): InstructionPage = InstructionPage.invoke(reader)
}
