/*
 * Holds a coin amount as a string fixed at construction; no numeric parsing happens here.
 */
package com.online.common.event;

/**
 * 出现红包
 */
public class SummoningRedEvent {
    public final String coinNum;
    public SummoningRedEvent(String coinNumx) {
        coinNum = coinNumx;
    }


    public String getCoinNum() {
        return coinNum;
    }
}
