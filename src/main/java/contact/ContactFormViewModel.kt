package contact

import androidx.lifecycle.ViewModel
import flow.StateFlowFactory

/**
 * Holds the contact form's state; the form's field callbacks replace it with an edited copy.
 */
class ContactFormViewModel : ViewModel() {
    val state = StateFlowFactory.create<Any?>(ContactFormState())
}
