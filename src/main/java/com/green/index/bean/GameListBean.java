package com.green.index.bean;

import java.util.List;

/**
 * A page of a game list.
 */
public class GameListBean {
    private List<GameInfo> list;

    public List<GameInfo> getList() {
        return list;
    }
}
