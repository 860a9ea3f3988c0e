/*
 * Holds everything the grill pairing screens show, from the chosen controller and pairing step
 * through the form fields to which help sheets or error dialog are open, and saves it to and
 * restores it from a Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * exactly the same order and encoding, because nothing in the parcel marks where one field ends.
 * The secondary constructor gives the starting state, and the static copy lets Java callers
 * replace chosen fields through a bit mask. ConnectionStatus is the imported ConnectionState type
 * under another name.
 */
package com.landevo.app.grill.pairing.compose.state

import android.os.Parcel
import android.os.Parcelable
import com.landevo.app.grill.pairing.model.BleGrillIdentifiedNetwork
import errors.ErrorType
import pairingstate.ConnectionState as ConnectionStatus
import com.landevo.app.grill.pairing.model.ControllerType

/**
 * UI state of the grill pairing flow
 */
data class PairingUiState(
    val selectedController: ControllerType,
    val westwoodEnabled: Boolean,
    val pairingState: PairingState,
    val connectionStatus: ConnectionStatus,
    val wifiNetworks: List<BleGrillIdentifiedNetwork>,
    val selectedWifiNetwork: BleGrillIdentifiedNetwork?,
    val grillSsid: FormFieldState,
    val grillPassword: FormFieldState,
    val grillUuid: FormFieldState,
    val manualEntryStep: Int,
    val homeWifiSsid: String,
    val homeWifiPassword: FormFieldState,
    val serialNumber: FormFieldState,
    val grillNickname: FormFieldState,
    val nicknameSuggestions: List<String>,
    val controllerPagesLoading: Boolean,
    val showControllerHelpSheet: Boolean,
    val showGrillHelpSheet: Boolean,
    val showNetworkHelpSheet: Boolean,
    val showSerialNumberHelpSheet: Boolean,
    val showHowToPairSheet: Boolean,
    val showErrorDialog: Boolean,
    val currentError: ErrorType?,
    val errorMessage: String?
) : Parcelable {
    /**
     * Starting state: no controller, Idle pairing, IDLE connection, empty lists and forms, step 0,
     * all sheets closed and no error. Only westwoodEnabled is chosen by the caller, and it
     * defaults to false.
     */
    constructor(
        westwoodEnabled: Boolean = false
    ) : this(
        selectedController = ControllerType.NONE,
        pairingState = PairingState.Idle,
        connectionStatus = ConnectionStatus.IDLE,
        wifiNetworks = emptyList(),
        selectedWifiNetwork = null,
        grillSsid = FormFieldState(),
        grillPassword = FormFieldState(),
        grillUuid = FormFieldState(),
        manualEntryStep = 0,
        homeWifiSsid = "",
        homeWifiPassword = FormFieldState(),
        serialNumber = FormFieldState(),
        grillNickname = FormFieldState(),
        nicknameSuggestions = emptyList(),
        controllerPagesLoading = false,
        showControllerHelpSheet = false,
        showGrillHelpSheet = false,
        showNetworkHelpSheet = false,
        showSerialNumberHelpSheet = false,
        showHowToPairSheet = false,
        showErrorDialog = false,
        westwoodEnabled = westwoodEnabled,
        currentError = null,
        errorMessage = null
    )

    override fun describeContents(): Int = 0

    /**
     * Booleans are written as the ints 1 or 0 and enums as their constant names. Nested
     * PairingState and network objects use writeParcelable, which also records their class so the
     * reader can find their CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(selectedController.name)
        dest.writeInt(if (westwoodEnabled) 1 else 0)
        dest.writeParcelable(pairingState, flags)
        dest.writeString(connectionStatus.name)
        // list is written as its size followed by each element
        dest.writeInt(wifiNetworks.size)
        for (network in wifiNetworks) {
            dest.writeParcelable(network, flags)
        }
        // writeParcelable accepts null here and readParcelable returns null for it, so an
        // unselected network survives the round trip.
        dest.writeParcelable(selectedWifiNetwork, flags)
        // Form fields are written inline through their own writeToParcel with no class header, so
        // the reader must call FormFieldState.CREATOR directly rather than readParcelable.
        grillSsid.writeToParcel(dest, flags)
        grillPassword.writeToParcel(dest, flags)
        grillUuid.writeToParcel(dest, flags)
        dest.writeInt(manualEntryStep)
        dest.writeString(homeWifiSsid)
        homeWifiPassword.writeToParcel(dest, flags)
        serialNumber.writeToParcel(dest, flags)
        grillNickname.writeToParcel(dest, flags)
        // Paired with createStringArrayList on the read side.
        dest.writeStringList(nicknameSuggestions)
        dest.writeInt(if (controllerPagesLoading) 1 else 0)
        dest.writeInt(if (showControllerHelpSheet) 1 else 0)
        dest.writeInt(if (showGrillHelpSheet) 1 else 0)
        dest.writeInt(if (showNetworkHelpSheet) 1 else 0)
        dest.writeInt(if (showSerialNumberHelpSheet) 1 else 0)
        dest.writeInt(if (showHowToPairSheet) 1 else 0)
        dest.writeInt(if (showErrorDialog) 1 else 0)
        // A nullable enum needs a presence flag: a 0 alone stands for null, or a 1 is followed by
        // the name, so the reader knows whether a string comes next.
        val error = currentError
        if (error == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(error.name)
        }
        // writeString takes null directly, so errorMessage needs no flag.
        dest.writeString(errorMessage)
    }

    companion object {
        /**
         * copy as the Java form jobs call it: the fields but the connection status, the networks,
         * the chosen network and the nickname suggestions, in order, then the mask of the fields
         * that keep [state]'s value (bit n for the n-th field of the class, as copy's defaults).
         */
        @JvmStatic
        fun copy(
            state: PairingUiState, selectedController: ControllerType?, westwoodEnabled: Boolean, pairingState: PairingState?,
            grillSsid: FormFieldState?, grillPassword: FormFieldState?, grillUuid: FormFieldState?, manualEntryStep: Int,
            homeWifiSsid: String?, homeWifiPassword: FormFieldState?, serialNumber: FormFieldState?, grillNickname: FormFieldState?,
            controllerPagesLoading: Boolean, showControllerHelpSheet: Boolean, showGrillHelpSheet: Boolean,
            showNetworkHelpSheet: Boolean, showSerialNumberHelpSheet: Boolean, showHowToPairSheet: Boolean,
            showErrorDialog: Boolean, currentError: ErrorType?, errorMessage: String?, mask: Int
        ): PairingUiState {
            // Infix and binds tighter than !=, so this reads (mask and (1 shl bit)) != 0. Bits 3,
            // 4, 5 and 14 belong to connectionStatus, wifiNetworks, selectedWifiNetwork and
            // nicknameSuggestions, which have no parameter here and always keep state's values.
            // Bits above 23 are never tested.
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            // For a cleared bit the argument is used, and !! throws NullPointerException if that
            // argument is null for a non-null field. currentError and errorMessage are taken as
            // given, so passing null clears them. Example: mask 0xFFFDFF sets bits 0–23 except bit
            // 9, so only manualEntryStep comes from the arguments, while mask 0 replaces all 20
            // passed fields.
            return state.copy(
                selectedController = if (keep(0)) state.selectedController else selectedController!!,
                westwoodEnabled = if (keep(1)) state.westwoodEnabled else westwoodEnabled,
                pairingState = if (keep(2)) state.pairingState else pairingState!!,
                grillSsid = if (keep(6)) state.grillSsid else grillSsid!!,
                grillPassword = if (keep(7)) state.grillPassword else grillPassword!!,
                grillUuid = if (keep(8)) state.grillUuid else grillUuid!!,
                manualEntryStep = if (keep(9)) state.manualEntryStep else manualEntryStep,
                homeWifiSsid = if (keep(10)) state.homeWifiSsid else homeWifiSsid!!,
                homeWifiPassword = if (keep(11)) state.homeWifiPassword else homeWifiPassword!!,
                serialNumber = if (keep(12)) state.serialNumber else serialNumber!!,
                grillNickname = if (keep(13)) state.grillNickname else grillNickname!!,
                controllerPagesLoading = if (keep(15)) state.controllerPagesLoading else controllerPagesLoading,
                showControllerHelpSheet = if (keep(16)) state.showControllerHelpSheet else showControllerHelpSheet,
                showGrillHelpSheet = if (keep(17)) state.showGrillHelpSheet else showGrillHelpSheet,
                showNetworkHelpSheet = if (keep(18)) state.showNetworkHelpSheet else showNetworkHelpSheet,
                showSerialNumberHelpSheet = if (keep(19)) state.showSerialNumberHelpSheet else showSerialNumberHelpSheet,
                showHowToPairSheet = if (keep(20)) state.showHowToPairSheet else showHowToPairSheet,
                showErrorDialog = if (keep(21)) state.showErrorDialog else showErrorDialog,
                currentError = if (keep(22)) state.currentError else currentError,
                errorMessage = if (keep(23)) state.errorMessage else errorMessage
            )
        }

        @JvmField
        @Suppress("DEPRECATION")
        val CREATOR: Parcelable.Creator<PairingUiState> = object : Parcelable.Creator<PairingUiState> {
            override fun createFromParcel(parcel: Parcel): PairingUiState {
                // Nested readParcelable calls need a class loader for PairingState's subclasses
                // and BleGrillIdentifiedNetwork, and this class's own loader is passed for them.
                // The deprecated readParcelable(ClassLoader) form is why the creator suppresses
                // DEPRECATION.
                val classLoader = PairingUiState::class.java.classLoader
                val selectedController = ControllerType.valueOf(parcel.readString()!!)
                val westwoodEnabled = parcel.readInt() != 0
                // The !! holds for parcels made by writeToParcel, which always writes a non-null
                // pairingState.
                val pairingState = parcel.readParcelable<PairingState>(classLoader)!!
                val connectionStatus = ConnectionStatus.valueOf(parcel.readString()!!)
                // The count written before the list sizes the ArrayList and bounds the loop. Each
                // element then comes back through readParcelable and is made non-null by !!.
                val networkCount = parcel.readInt()
                val wifiNetworks = ArrayList<BleGrillIdentifiedNetwork>(networkCount)
                for (index in 0 until networkCount) {
                    wifiNetworks.add(parcel.readParcelable<BleGrillIdentifiedNetwork>(classLoader)!!)
                }
                val selectedWifiNetwork = parcel.readParcelable<BleGrillIdentifiedNetwork>(classLoader)
                val grillSsid = FormFieldState.CREATOR.createFromParcel(parcel)
                val grillPassword = FormFieldState.CREATOR.createFromParcel(parcel)
                val grillUuid = FormFieldState.CREATOR.createFromParcel(parcel)
                val manualEntryStep = parcel.readInt()
                val homeWifiSsid = parcel.readString()!!
                val homeWifiPassword = FormFieldState.CREATOR.createFromParcel(parcel)
                val serialNumber = FormFieldState.CREATOR.createFromParcel(parcel)
                val grillNickname = FormFieldState.CREATOR.createFromParcel(parcel)
                val nicknameSuggestions = parcel.createStringArrayList()!!
                val controllerPagesLoading = parcel.readInt() != 0
                val showControllerHelpSheet = parcel.readInt() != 0
                val showGrillHelpSheet = parcel.readInt() != 0
                val showNetworkHelpSheet = parcel.readInt() != 0
                val showSerialNumberHelpSheet = parcel.readInt() != 0
                val showHowToPairSheet = parcel.readInt() != 0
                val showErrorDialog = parcel.readInt() != 0
                // Mirrors the presence flag: 0 gives null and no string is read, while any other
                // value reads the name and maps it with valueOf.
                val currentError = if (parcel.readInt() == 0) null else ErrorType.valueOf(parcel.readString()!!)
                val errorMessage = parcel.readString()
                // The positional arguments must follow the primary constructor's field order,
                // which here also matches the read order.
                return PairingUiState(
                    selectedController,
                    westwoodEnabled,
                    pairingState,
                    connectionStatus,
                    wifiNetworks,
                    selectedWifiNetwork,
                    grillSsid,
                    grillPassword,
                    grillUuid,
                    manualEntryStep,
                    homeWifiSsid,
                    homeWifiPassword,
                    serialNumber,
                    grillNickname,
                    nicknameSuggestions,
                    controllerPagesLoading,
                    showControllerHelpSheet,
                    showGrillHelpSheet,
                    showNetworkHelpSheet,
                    showSerialNumberHelpSheet,
                    showHowToPairSheet,
                    showErrorDialog,
                    currentError,
                    errorMessage
                )
            }

            override fun newArray(size: Int): Array<PairingUiState?> = arrayOfNulls(size)
        }
    }
}
