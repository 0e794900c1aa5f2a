/*
 * Loads the rounds and selects one by position and value.
 */
package com.mireza.shoppingguide.presenter.fpresenter.contract;

public interface DdqPresenter {

    void loadRounds();

    void selectRound(int position, String value);
}
