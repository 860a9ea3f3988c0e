// Stand-in for Braze's InAppMessageBase (an in-app message); only the type is used.
package com.braze.models.inappmessage

open class InAppMessageBase
