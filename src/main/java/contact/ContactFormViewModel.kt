package contact

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the contact form's state; the form's field callbacks replace it with an edited copy.
 */
class ContactFormViewModel : ViewModel() {
    val state = MutableStateFlow<Any?>(ContactFormState())
}
