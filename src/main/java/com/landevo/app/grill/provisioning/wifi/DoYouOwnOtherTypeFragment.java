/*
 * Runs the provisioning step where the user picks one answer from ten option rows and stores that
 * pick in the shared AddGrillDataCollector singleton. onViewCreated finds every row and CheckBox,
 * sends all their clicks to onClick, hides every CheckBox, and then shows the one that matches the
 * stored pick, or BROIL_KING when nothing is stored. onClick keeps exactly one CheckBox visible
 * and writes the new pick to the collector straight away, so leaving and coming back shows the
 * same choice. The Continue button marks collection as done, stores the pick again and moves on to
 * the naming screen.
 */
package com.landevo.app.grill.provisioning.wifi;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.navigation.Navigation;

import com.landevo.app.R;
import com.landevo.app.grill.NoGarrerixGrillType;

public class DoYouOwnOtherTypeFragment extends ProvisioningFragment {

    Context mContext;

    /**
     * Each option has a RelativeLayout row and a CheckBox inside it, and both use one case in
     * onClick, so a tap anywhere on the row selects that option.
     */
    RelativeLayout mBroilKingRel, mRecTecRel, mCharBroilRel, mColemanRel;
    RelativeLayout mWeberGasRel, mWeberCharcoalRel, mPitBossRel, mGreenMountainRel;
    RelativeLayout mBigGreenRel, mNoGrillRel;
    /**
     * These CheckBoxes show the selection through their visibility, not their checked state: after
     * onViewCreated exactly one is VISIBLE and the rest are INVISIBLE. INVISIBLE keeps each box's
     * space, so the rows stay the same size.
     */
    CheckBox mBroilKing, mRecTec, mTCharBroil, mColeman;
    CheckBox mWeberGas, mWeberCharcoal, mPitBoss, mGreenMountain;
    CheckBox mBigGreen, mNoGrill;

    Button mContinue;

    /**
     * Holds the current pick for continueToTheNextScreen and is never null once onViewCreated has
     * run. It can differ from the collector only while the BROIL_KING default has not yet been
     * tapped or confirmed.
     */
    NoGarrerixGrillType selectedType;

    public DoYouOwnOtherTypeFragment() {
        super(R.layout.fragment_do_you_own_other_type);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        mContext = requireContext();

        // Sets the inherited navigationController that handleBackPressed and
        // continueToTheNextScreen use. It must be set here, before any listener can fire.
        navigationController = Navigation.findNavController(view);

        mBroilKingRel = view.findViewById(R.id.broil_king_checkbox_rel);
        mBroilKing = view.findViewById(R.id.broil_king_checkbox);

        mRecTecRel = view.findViewById(R.id.rec_tec_checkbox_rel);
        mRecTec = view.findViewById(R.id.rec_tec_checkbox);

        mCharBroilRel = view.findViewById(R.id.char_broil_checkbox_rel);
        mTCharBroil = view.findViewById(R.id.char_broil_checkbox);

        mColemanRel = view.findViewById(R.id.coleman_checkbox_rel);
        mColeman = view.findViewById(R.id.coleman_checkbox);

        mWeberGasRel = view.findViewById(R.id.weber_gas_checkbox_rel);
        mWeberGas = view.findViewById(R.id.weber_gas_checkbox);

        mWeberCharcoalRel = view.findViewById(R.id.weber_charcoal_checkbox_rel);
        mWeberCharcoal = view.findViewById(R.id.weber_charcoal_checkbox);

        mPitBossRel = view.findViewById(R.id.pit_boss_checkbox_rel);
        mPitBoss = view.findViewById(R.id.pit_boss_checkbox);

        mGreenMountainRel = view.findViewById(R.id.green_mountain_checkbox_rel);
        mGreenMountain = view.findViewById(R.id.green_mountain_checkbox);

        mBigGreenRel = view.findViewById(R.id.big_green_egg_checkbox_rel);
        mBigGreen = view.findViewById(R.id.big_green_egg_checkbox);

        mNoGrillRel = view.findViewById(R.id.no_grill_checkbox_rel);
        mNoGrill = view.findViewById(R.id.no_grill_checkbox);

        mContinue = view.findViewById(R.id.other_dalvetro_next_button);
        mContinue.setOnClickListener(view1 -> {
            continueToTheNextScreen();
        });

        // Both the row and its box go to onClick. A hidden CheckBox does not receive touches, so a
        // tap on its area reaches the row's listener instead.
        mBroilKingRel.setOnClickListener(this::onClick);
        mBroilKing.setOnClickListener(this::onClick);

        mRecTecRel.setOnClickListener(this::onClick);
        mRecTec.setOnClickListener(this::onClick);

        mCharBroilRel.setOnClickListener(this::onClick);
        mTCharBroil.setOnClickListener(this::onClick);

        mColemanRel.setOnClickListener(this::onClick);
        mColeman.setOnClickListener(this::onClick);

        mWeberGasRel.setOnClickListener(this::onClick);
        mWeberGas.setOnClickListener(this::onClick);

        mWeberCharcoalRel.setOnClickListener(this::onClick);
        mWeberCharcoal.setOnClickListener(this::onClick);

        mPitBossRel.setOnClickListener(this::onClick);
        mPitBoss.setOnClickListener(this::onClick);

        mGreenMountainRel.setOnClickListener(this::onClick);
        mGreenMountain.setOnClickListener(this::onClick);

        mBigGreenRel.setOnClickListener(this::onClick);
        mBigGreen.setOnClickListener(this::onClick);

        mNoGrillRel.setOnClickListener(this::onClick);
        mNoGrill.setOnClickListener(this::onClick);

        // Hides every box first, so the switch below only has to reveal one. This gives the same
        // one-visible state that onClick keeps.
        mBroilKing.setVisibility(View.INVISIBLE);
        mRecTec.setVisibility(View.INVISIBLE);
        mTCharBroil.setVisibility(View.INVISIBLE);
        mColeman.setVisibility(View.INVISIBLE);
        mWeberGas.setVisibility(View.INVISIBLE);
        mWeberCharcoal.setVisibility(View.INVISIBLE);
        mPitBoss.setVisibility(View.INVISIBLE);
        mGreenMountain.setVisibility(View.INVISIBLE);
        mBigGreen.setVisibility(View.INVISIBLE);
        mNoGrill.setVisibility(View.INVISIBLE);

        // Reads the pick stored by an earlier visit, so returning here shows it again. A null
        // value means nothing has been stored yet.
        NoGarrerixGrillType type = AddGrillDataCollector.getInstance().getNoGarrerixGrillType();
        if (type != null) {
            selectedType = type;
            // The switch has no default branch, so a constant that is not listed here leaves
            // selectedType set but every box hidden.
            switch (selectedType) {
                case BROIL_KING:
                    mBroilKing.setVisibility(View.VISIBLE);
                    break;
                case REC_TEC:
                    mRecTec.setVisibility(View.VISIBLE);
                    break;
                case CHAR_BROIL:
                    mTCharBroil.setVisibility(View.VISIBLE);
                    break;
                case COLEMAN:
                    mColeman.setVisibility(View.VISIBLE);
                    break;
                case WEBER_GAS:
                    mWeberGas.setVisibility(View.VISIBLE);
                    break;
                case WEBER_CHARCOAL:
                    mWeberCharcoal.setVisibility(View.VISIBLE);
                    break;
                case PIT_BOSS:
                    mPitBoss.setVisibility(View.VISIBLE);
                    break;
                case GREEN_MOUNTAIN:
                    mGreenMountain.setVisibility(View.VISIBLE);
                    break;
                case BIG_GREEN_EGG:
                    mBigGreen.setVisibility(View.VISIBLE);
                    break;
                case NO_GRILL:
                    mNoGrill.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            // The default is set only in this field and on screen. The collector stays null until
            // a row is tapped or continueToTheNextScreen writes selectedType.
            selectedType = NoGarrerixGrillType.BROIL_KING;
            mBroilKing.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void handleBackPressed() {
        // Goes to the Garrerix question by an explicit action rather than popping the back stack.
        // The current choice is already in the collector.
        navigationController.navigate(R.id.action_doYouOwnOtherTypeFragment_to_doYouOwnAGarrerixFragment);
    }

    /**
     * Each case covers the CheckBox id and the row id of one option. It shows that box, hides the
     * other nine, and writes the pick to both selectedType and the collector. Tapping the current
     * choice again repeats the same writes, so an option can never be cleared, and an unlisted id
     * does nothing. For example, tapping the rec_tec row after the default shows mRecTec, hides
     * mBroilKing and stores REC_TEC. Adding an option needs a new case here and a hide line in
     * every other case.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.broil_king_checkbox:
            case R.id.broil_king_checkbox_rel:
                mBroilKing.setVisibility(View.VISIBLE);
                mRecTec.setVisibility(View.INVISIBLE);
                mTCharBroil.setVisibility(View.INVISIBLE);
                mColeman.setVisibility(View.INVISIBLE);
                mWeberGas.setVisibility(View.INVISIBLE);
                mWeberCharcoal.setVisibility(View.INVISIBLE);
                mPitBoss.setVisibility(View.INVISIBLE);
                mGreenMountain.setVisibility(View.INVISIBLE);
                mBigGreen.setVisibility(View.INVISIBLE);
                mNoGrill.setVisibility(View.INVISIBLE);
                selectedType = NoGarrerixGrillType.BROIL_KING;
                AddGrillDataCollector.getInstance().setNoGarrerixGrillType(selectedType);
                break;
            case R.id.rec_tec_checkbox:
            case R.id.rec_tec_checkbox_rel:
                mBroilKing.setVisibility(View.INVISIBLE);
                mRecTec.setVisibility(View.VISIBLE);
                mTCharBroil.setVisibility(View.INVISIBLE);
                mColeman.setVisibility(View.INVISIBLE);
                mWeberGas.setVisibility(View.INVISIBLE);
                mWeberCharcoal.setVisibility(View.INVISIBLE);
                mPitBoss.setVisibility(View.INVISIBLE);
                mGreenMountain.setVisibility(View.INVISIBLE);
                mBigGreen.setVisibility(View.INVISIBLE);
                mNoGrill.setVisibility(View.INVISIBLE);
                selectedType = NoGarrerixGrillType.REC_TEC;
                AddGrillDataCollector.getInstance().setNoGarrerixGrillType(selectedType);
                break;
            case R.id.char_broil_checkbox:
            case R.id.char_broil_checkbox_rel:
                mBroilKing.setVisibility(View.INVISIBLE);
                mRecTec.setVisibility(View.INVISIBLE);
                mTCharBroil.setVisibility(View.VISIBLE);
                mColeman.setVisibility(View.INVISIBLE);
                mWeberGas.setVisibility(View.INVISIBLE);
                mWeberCharcoal.setVisibility(View.INVISIBLE);
                mPitBoss.setVisibility(View.INVISIBLE);
                mGreenMountain.setVisibility(View.INVISIBLE);
                mBigGreen.setVisibility(View.INVISIBLE);
                mNoGrill.setVisibility(View.INVISIBLE);
                selectedType = NoGarrerixGrillType.CHAR_BROIL;
                AddGrillDataCollector.getInstance().setNoGarrerixGrillType(selectedType);
                break;
            case R.id.coleman_checkbox:
            case R.id.coleman_checkbox_rel:
                mBroilKing.setVisibility(View.INVISIBLE);
                mRecTec.setVisibility(View.INVISIBLE);
                mTCharBroil.setVisibility(View.INVISIBLE);
                mColeman.setVisibility(View.VISIBLE);
                mWeberGas.setVisibility(View.INVISIBLE);
                mWeberCharcoal.setVisibility(View.INVISIBLE);
                mPitBoss.setVisibility(View.INVISIBLE);
                mGreenMountain.setVisibility(View.INVISIBLE);
                mBigGreen.setVisibility(View.INVISIBLE);
                mNoGrill.setVisibility(View.INVISIBLE);
                selectedType = NoGarrerixGrillType.COLEMAN;
                AddGrillDataCollector.getInstance().setNoGarrerixGrillType(selectedType);
                break;
            case R.id.weber_gas_checkbox:
            case R.id.weber_gas_checkbox_rel:
                mBroilKing.setVisibility(View.INVISIBLE);
                mRecTec.setVisibility(View.INVISIBLE);
                mTCharBroil.setVisibility(View.INVISIBLE);
                mColeman.setVisibility(View.INVISIBLE);
                mWeberGas.setVisibility(View.VISIBLE);
                mWeberCharcoal.setVisibility(View.INVISIBLE);
                mPitBoss.setVisibility(View.INVISIBLE);
                mGreenMountain.setVisibility(View.INVISIBLE);
                mBigGreen.setVisibility(View.INVISIBLE);
                mNoGrill.setVisibility(View.INVISIBLE);
                selectedType = NoGarrerixGrillType.WEBER_GAS;
                AddGrillDataCollector.getInstance().setNoGarrerixGrillType(selectedType);
                break;
            case R.id.weber_charcoal_checkbox:
            case R.id.weber_charcoal_checkbox_rel:
                mBroilKing.setVisibility(View.INVISIBLE);
                mRecTec.setVisibility(View.INVISIBLE);
                mTCharBroil.setVisibility(View.INVISIBLE);
                mColeman.setVisibility(View.INVISIBLE);
                mWeberGas.setVisibility(View.INVISIBLE);
                mWeberCharcoal.setVisibility(View.VISIBLE);
                mPitBoss.setVisibility(View.INVISIBLE);
                mGreenMountain.setVisibility(View.INVISIBLE);
                mBigGreen.setVisibility(View.INVISIBLE);
                mNoGrill.setVisibility(View.INVISIBLE);
                selectedType = NoGarrerixGrillType.WEBER_CHARCOAL;
                AddGrillDataCollector.getInstance().setNoGarrerixGrillType(selectedType);
                break;
            case R.id.pit_boss_checkbox:
            case R.id.pit_boss_checkbox_rel:
                mBroilKing.setVisibility(View.INVISIBLE);
                mRecTec.setVisibility(View.INVISIBLE);
                mTCharBroil.setVisibility(View.INVISIBLE);
                mColeman.setVisibility(View.INVISIBLE);
                mWeberGas.setVisibility(View.INVISIBLE);
                mWeberCharcoal.setVisibility(View.INVISIBLE);
                mPitBoss.setVisibility(View.VISIBLE);
                mGreenMountain.setVisibility(View.INVISIBLE);
                mBigGreen.setVisibility(View.INVISIBLE);
                mNoGrill.setVisibility(View.INVISIBLE);
                selectedType = NoGarrerixGrillType.PIT_BOSS;
                AddGrillDataCollector.getInstance().setNoGarrerixGrillType(selectedType);
                break;
            case R.id.green_mountain_checkbox:
            case R.id.green_mountain_checkbox_rel:
                mBroilKing.setVisibility(View.INVISIBLE);
                mRecTec.setVisibility(View.INVISIBLE);
                mTCharBroil.setVisibility(View.INVISIBLE);
                mColeman.setVisibility(View.INVISIBLE);
                mWeberGas.setVisibility(View.INVISIBLE);
                mWeberCharcoal.setVisibility(View.INVISIBLE);
                mPitBoss.setVisibility(View.INVISIBLE);
                mGreenMountain.setVisibility(View.VISIBLE);
                mBigGreen.setVisibility(View.INVISIBLE);
                mNoGrill.setVisibility(View.INVISIBLE);
                selectedType = NoGarrerixGrillType.GREEN_MOUNTAIN;
                AddGrillDataCollector.getInstance().setNoGarrerixGrillType(selectedType);
                break;
            case R.id.big_green_egg_checkbox:
            case R.id.big_green_egg_checkbox_rel:
                mBroilKing.setVisibility(View.INVISIBLE);
                mRecTec.setVisibility(View.INVISIBLE);
                mTCharBroil.setVisibility(View.INVISIBLE);
                mColeman.setVisibility(View.INVISIBLE);
                mWeberGas.setVisibility(View.INVISIBLE);
                mWeberCharcoal.setVisibility(View.INVISIBLE);
                mPitBoss.setVisibility(View.INVISIBLE);
                mGreenMountain.setVisibility(View.INVISIBLE);
                mBigGreen.setVisibility(View.VISIBLE);
                mNoGrill.setVisibility(View.INVISIBLE);
                selectedType = NoGarrerixGrillType.BIG_GREEN_EGG;
                AddGrillDataCollector.getInstance().setNoGarrerixGrillType(selectedType);
                break;
            case R.id.no_grill_checkbox:
            case R.id.no_grill_checkbox_rel:
                mBroilKing.setVisibility(View.INVISIBLE);
                mRecTec.setVisibility(View.INVISIBLE);
                mTCharBroil.setVisibility(View.INVISIBLE);
                mColeman.setVisibility(View.INVISIBLE);
                mWeberGas.setVisibility(View.INVISIBLE);
                mWeberCharcoal.setVisibility(View.INVISIBLE);
                mPitBoss.setVisibility(View.INVISIBLE);
                mGreenMountain.setVisibility(View.INVISIBLE);
                mBigGreen.setVisibility(View.INVISIBLE);
                mNoGrill.setVisibility(View.VISIBLE);
                selectedType = NoGarrerixGrillType.NO_GRILL;
                AddGrillDataCollector.getInstance().setNoGarrerixGrillType(selectedType);
                break;
        }
    }

    /**
     * setCollected(true) marks the answers as complete before the screen is left. Writing
     * selectedType again means an untouched BROIL_KING default is stored too, not left as null.
     */
    private void continueToTheNextScreen() {
        AddGrillDataCollector.getInstance().setCollected(true);
        AddGrillDataCollector.getInstance().setNoGarrerixGrillType(selectedType);
        AddGrillDataCollector.getInstance().print();
        navigationController.navigate(R.id.action_doYouOwnOtherTypeFragment_to_nameYourGrillFragment);
    }
}
