package com.landevo.app.grill.pairing.d_finishing_up.grill_nick_name

/**
 * Contract
 */
interface GrillNickNameContract {
    /**
     * Presenter
     */
    interface Presenter {
        /**
         * Nick name the grill
         * @param nickName: The name of the grill
         */
        fun nickNameGrill(nickName: String)
    }

    /**
     * View
     */
    interface View {
        /**
         * Moves on to the "Finishing up" activity
         */
        fun gotoFinishLine()

        /**
         * Show the unable to name grill message
         */
        fun showUnableToNameGrill()
    }
}
