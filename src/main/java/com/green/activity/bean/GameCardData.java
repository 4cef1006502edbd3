package com.green.activity.bean;

import com.green.index.bean.GameInfo;

import java.util.List;

/**
 * The reward card page: the card groups (one tab each) and the promoted games shown when a group
 * has no cards.
 */
public class GameCardData {
    private List<ListBean> list;
    private List<GameInfo> gao_fan_ad;

    public List<ListBean> getList() {
        return list;
    }

    public List<GameInfo> getGao_fan_ad() {
        return gao_fan_ad;
    }

    public static class ListBean {
        private String txt;
        private List<CardListBean> card_list;

        public String getTxt() {
            return txt;
        }

        public List<CardListBean> getCard_list() {
            return card_list;
        }
    }

    public static class CardListBean {
        private String title;
        private String money;
        private String end_time;

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
