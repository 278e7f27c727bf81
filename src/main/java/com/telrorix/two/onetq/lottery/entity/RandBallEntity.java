package com.telrorix.two.onetq.lottery.entity;

/**
 * One numbered ball of the random number picker.
 */
public class RandBallEntity {
    private int ballNum;

    /**
     * The number is fixed at construction, and no range is checked.
     */
    public RandBallEntity(int ballNum) {
        this.ballNum = ballNum;
    }

    public int getBallNum() {
        return ballNum;
    }
}
