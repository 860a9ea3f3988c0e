/*
 * WebViewClient that reports page-load state into two holders. The error holder is cleared when a
 * page starts and set to a message on failure, while the loading holder is set false when a page
 * finishes or fails.
 */
package app.pairing2;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import androidx.compose.runtime.Z;

public final class PageLoadStateClient extends WebViewClient {
   public final Z $loading$delegate;
   public final Z $error$delegate;

   public PageLoadStateClient(Z $loading$delegate, Z $error$delegate) {
      this.$loading$delegate = $loading$delegate;
      this.$error$delegate = $error$delegate;
   }

   @Override
   public final void onPageStarted(WebView view, String url, Bitmap favicon) {
      // A new load clears any earlier error.
      this.$error$delegate.setValue((Object)null);
   }

   @Override
   public final void onPageFinished(WebView view, String url) {
      this.$loading$delegate.setValue(false);
   }

   @Override
   public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      this.$loading$delegate.setValue(false);
      String message = description;
      // A null description falls back to a fixed message, so every error callback stores a
      // non-null string.
      if (description == null) {
         message = "Failed to load page";
      }

      this.$error$delegate.setValue(message);
   }
}
