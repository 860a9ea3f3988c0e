// Stand-in for Braze (customer messaging): an in-app message's button and the immersive messages that carry buttons.
package com.braze.models.inappmessage

import android.net.Uri

class MessageButton(val text: String?, val uri: Uri?)

interface IInAppMessageImmersive {
    val messageButtons: List<MessageButton>
}
