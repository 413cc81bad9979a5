/*
 * Unlike the other contracts here, neither interface extends BaseView or BasePresenter. Statistics
 * are requested by a long user id.
 */
package com.cynolia.dkrotracking.view.contract;

import com.cynolia.dkrotracking.model.ui.SentFormsGroupUiModel;

import java.util.List;

public interface SentFormsContract {

    interface View {
        void showStatistics(List<SentFormsGroupUiModel> stats);
    }

    interface Presenter {
        void requestStatistics(long userId);
    }
}
