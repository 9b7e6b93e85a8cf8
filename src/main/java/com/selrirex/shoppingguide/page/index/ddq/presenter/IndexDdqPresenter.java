package com.selrirex.shoppingguide.page.index.ddq.presenter;

/**
 * The rush-buy rounds: the round indicator over a pager of one goods list per round.
 */
public interface IndexDdqPresenter {

    /**
     * Fetches the rounds. On failure, or when there are no rounds, the error panel and its retry
     * button show.
     */
    void loadData();
}
