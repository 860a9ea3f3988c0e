/*
 * Runs a continuous bar code decoder and takes the first non-blank result. It writes that result
 * into the host activity's serial_edit_text, then pops itself off the back stack. The camera
 * preview runs only between onResume and onPause.
 */
package com.landevo.app.grill.pairing.serial_number

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.CompoundBarcodeView
import com.landevo.app.R

/**
 * Scans the serial number bar code on the grill's label into the serial number field of the
 * entry screen, then returns to it.
 */
class ScanSerialBarCodeFragment : Fragment() {

    private var barcodeView: CompoundBarcodeView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return CompoundBarcodeView(requireContext()).also { view ->
            barcodeView = view
            // Continuous decoding can report a code again before the pop takes effect, so the flag
            // lets only the first result through. Blank or whitespace-only text is skipped and
            // scanning goes on.
            var handled = false
            view.decodeContinuous(BarcodeCallback { result ->
                val serial = result.text?.trim().orEmpty()
                if (serial.isNotEmpty() && !handled) {
                    handled = true
                    // If the activity has no such field the text is dropped, but the fragment
                    // still pops.
                    activity?.findViewById<EditText>(R.id.serial_edit_text)?.setText(serial)
                    parentFragmentManager.popBackStack()
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        barcodeView?.barcodeView?.resume()
    }

    override fun onPause() {
        barcodeView?.barcodeView?.pause()
        super.onPause()
    }
}
