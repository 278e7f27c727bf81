/*
 * Draws lottery numbers without repeats: randRed takes 6 of 1..33 and randBlue 1 of 1..16, both
 * through randChose.
 */
package com.telrorix.two.onetq.bu;

import com.telrorix.two.onetq.common.util.kezi.RandUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 双色球随机号
 */
public class RBRandNum {

    /**
     * 双色球红球
     */
    public static List<Integer> randRed(){
        return randChose(6,33);
    }

    public static List<Integer>randBlue(){
        return randChose(1,16);
    }

    public static List<Integer> randChose(int amount,int range){
        List<Integer> rr=new ArrayList<>();

        List<Integer> rNum= new ArrayList<>();
        for (int i = 0; i < range; ) {
            // Pre-increment fills 1..range, so range 33 gives the numbers 1 to 33.
            rNum.add(++i);
        }

        Integer[] ss=new Integer[amount];

        for (int i = amount; i > 0; i--) {
            Integer hu = RandUtils.rand(rNum.toArray(new Integer[rNum.size()]));
            // hu is an Integer, so this removes that value, not an index, which keeps it out of
            // later draws.
            rNum.remove(hu);
            rr.add(hu);
        }

        return rr;
    }

}
