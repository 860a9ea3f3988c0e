// Stand-in for Braze's IInAppMessageZippedAssetHtml: an HTML in-app message whose assets come as a zip.
package com.braze.models.inappmessage

interface IInAppMessageZippedAssetHtml
