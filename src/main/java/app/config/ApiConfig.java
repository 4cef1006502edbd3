/*
 * Builds the full HTTP endpoint URLs the app calls. Each one is a fresh string joining a host
 * base, the fixed "/api/" segment, an optional group prefix and a leaf path. The hosts baseUrl,
 * advBaseUrl and logBaseUrl are static, so every instance shares them. The group prefixes and leaf
 * paths are public mutable instance fields. Nothing is cached, so editing any host or path field
 * changes every getter that reads it on its next call, and callers normally reach one shared
 * object through getInstance.
 */
package app.config;

public class ApiConfig {

    /**
     * Stays null until the first getInstance call. It is public and non-final, so code outside
     * getInstance can also read or reassign it.
     */
    public static ApiConfig instance;

    /**
     * Holds the class lock for the whole check, so two threads calling at once cannot both see
     * null and each build an object. Every call takes the lock, even after the object exists.
     */
    public static ApiConfig getInstance() {
        synchronized (ApiConfig.class) {
            if (instance == null) {
                instance = new ApiConfig();
            }
            return instance;
        }
    }

    public String getApiBase() {
        return baseUrl + "/api/";
    }

    public String getAdApiBase() {
        return advBaseUrl + "/api/";
    }


    /**
     * Unlike the two API bases, this adds no "/api/" segment and no trailing slash.
     */
    public String getLogBaseUrl() {
        return logBaseUrl;
    }

    public String getLogsUrl() {
        return getLogBaseUrl() + logsPath;
    }

    public String getUpLogsUrl() {
        return getLogBaseUrl() + upLogsPath;
    }

    /**
     * Uses the game host with no group prefix, because the leaf path already carries its own
     * "log_control/" segment.
     */
    public String getUpgradeErrorUrl() {
        return getApiBase() + upgradeErrorPath;
    }

    public String getUserInfoUrl() {
        return getAdApiBase() + cplPath + userInfoPath;
    }

    public String getUserStatusUrl() {
        return getAdApiBase() + cplPath + userStatusPath;
    }

    public String getCplReceiveUrl() {
        return getAdApiBase() + cplPath + cplReceivePath;
    }

    public String getCplCompleteUrl() {
        return getAdApiBase() + cplPath + cplCompletePath;
    }

    public String getCplGrantUrl() {
        return getAdApiBase() + cplPath + cplGrantPath;
    }

    /**
     * These two follow-ad URLs use the game host but join userApiPath, not userPath. Editing
     * userApiPath moves them; editing userPath does not.
     */
    public String getFollowAdListUrl() {
        return getApiBase() + userApiPath + followAdListPath;
    }

    public String getFollowAdUrl() {
        return getApiBase() + userApiPath + followAdPath;
    }

    public String getTimelineUrl() {
        return getAdApiBase() + userApiPath + timelinePath;
    }

    public String getIndex3Url() {
        return getApiBase() + partJobPath + index3Path;
    }

    public String getOngoingUrl() {
        return getAdApiBase() + userApiPath + ongoingPath;
    }

    public String getAdLastVisitUrl() {
        return getApiBase() + cplPath + adLastVisitPath;
    }

    public String getJoinUrl() {
        return getAdApiBase() + userApiPath + joinPath;
    }

    public String getCheckStatusUrl() {
        return getAdApiBase() + userApiPath + checkStatusPath;
    }

    /**
     * getDetailPath is a String field holding "get_detail", not a method call.
     */
    public String getDetailUrl() {
        return getAdApiBase() + userApiPath + getDetailPath;
    }

    public String getReportPackageStateUrl() {
        return getAdApiBase() + userApiPath + reportPackageStatePath;
    }

    /**
     * receivePath and cplReceivePath both hold "receive" but are separate fields. This getter
     * yields ".../api/user/receive" on the ad host, while getCplReceiveUrl yields
     * ".../api/cpl/receive". Changing one field leaves the other URL as it was.
     */
    public String getReceiveUrl() {
        return getAdApiBase() + userApiPath + receivePath;
    }

    public String getCheckAnswerUrl() {
        return getAdApiBase() + userApiPath + checkAnswerPath;
    }

    public String getCompleteUrl() {
        return getAdApiBase() + userApiPath + completePath;
    }

    public String getIncompleteUrl() {
        return getAdApiBase() + userApiPath + incompletePath;
    }

    public String getAdTemplateUrl() {
        return getAdApiBase() + adPath + adTemplatePath;
    }

    public String getOssTokenUrl() {
        return getAdApiBase() + userApiPath + ossTokenPath;
    }

    public String getLoginUrl() {
        return getApiBase() + userPath + loginPath;
    }

    public String getAutoLoginUrl() {
        return getApiBase() + userPath + autoLoginPath;
    }

    public String getAppInitializationUrl() {
        return getApiBase() + userPath + appInitPath;
    }

    public String getNewGameAdUrl() {
        return getApiBase() + userPath + newGameAdPath;
    }

    public String getMyGameNumUrl() {
        return getApiBase() + userPath + myGameNumPath;
    }

    public String getCheckMobileUrl() {
        return getApiBase() + userPath + checkMobilePath;
    }

    public String getBindMobileUrl() {
        return getApiBase() + userPath + bindMobilePath;
    }

    public String getBindAlipayUrl() {
        return getApiBase() + userPath + bindAlipayPath;
    }

    public String getFindAccountUrl() {
        return getApiBase() + userPath + findAccountPath;
    }

    public String getCpaTaskStateUrl() {
        return getApiBase() + userPath + cpaTaskStatePath;
    }

    public String getCpaTaskReceiveUrl() {
        return getApiBase() + userPath + cpaTaskReceivePath;
    }

    public String getCpaReportStateUrl() {
        return getApiBase() + userPath + cpaReportStatePath;
    }

    public String getExchangeAccountUrl() {
        return getApiBase() + userPath + exchangeAccountPath;
    }

    public String getExchangeAccountAutoUrl() {
        return getApiBase() + userPath + exchangeAccountAutoPath;
    }

    public String getVersionCompareUrl() {
        return getApiBase() + userPath + versionComparePath;
    }

    public String getCplApiDetailOtherUrl() {
        return getApiBase() + cplPath + cplApiDetailOtherPath;
    }

    public String getPersonalCenterUrl() {
        return getApiBase() + userPath + personalCenterPath;
    }

    public String getShowActivityUrl() {
        return getApiBase() + userPath + showActivityPath;
    }

    public String getShowActivityAdUrl() {
        return getApiBase() + userPath + showActivityAdPath;
    }

    public String getTopActivityUrl() {
        return getApiBase() + topActivityPath;
    }

    public String getVisitTopActivityUrl() {
        return getApiBase() + visitTopActivityPath;
    }

    public String getSendSmsUrl() {
        return getApiBase() + userPath + sendSmsPath;
    }

    public String getDailyCheckInDetailUrl() {
        return getApiBase() + userPath + dailyCheckInDetailPath;
    }
    public String getDailyCheckHistoryUrl() {
        return getApiBase() + userPath + dailyCheckHistoryPath;
    }

    public String getDailyCheckInDoneUrl() {
        return getApiBase() + userPath + dailyCheckInDonePath;
    }

    public String getReportAdditionalAdUrl() {
        return getApiBase() + userPath + reportAdditionalAdPath;
    }

    public String getRefreshRecommendUrl() {
        return getApiBase() + userPath + refreshRecommendPath;
    }

    public String getNewbieTaskIndexUrl() {
        return getApiBase() + userPath + newbieTaskIndexPath;
    }

    /**
     * taskIndexPath and receiveRewardPath embed "task/" themselves, so these two URLs bypass
     * userPath: ".../api/task/index" and ".../api/task/receive_reward".
     */
    public String getTaskIndexUrl() {
        return getApiBase() + taskIndexPath;
    }

    public String getTaskReceiveRewardUrl() {
        return getApiBase() + receiveRewardPath;
    }

    public String getVideoConfigUrl() {
        return getApiBase() + userPath + videoConfigPath;
    }

    public String getVerificationUrl() {
        return getApiBase() + userPath + verificationPath;
    }

    public String getSharePageUrl() {
        return getApiBase() + userPath + sharePagePath;
    }

    public String getMentorExpertApplyUrl() {
        return getApiBase() + userPath + mentorExpertApplyPath;
    }

    public String getMentorExpertRewardApplyUrl() {
        return getApiBase() + userPath + mentorExpertRewardApplyPath;
    }

    public String getWithDraw2Url() {
        return getApiBase() + moneyPath + withDraw2Path;
    }

    public String getWithDrawCouponUrl() {
        return getApiBase() + moneyPath + withDrawCouponPath;
    }

    public String getReportFirstInterceptUrl() {
        return getApiBase() + moneyPath + reportFirstInterceptPath;
    }

    public String getWithdrawalsRecordUrl() {
        return getApiBase() + moneyPath + withdrawalsRecordPath;
    }

    public String getExchangeCouponRecordUrl() {
        return getApiBase() + moneyPath + exchangeCouponRecordPath;
    }

    public String getCouponReceiveUrl() {
        return getApiBase() + moneyPath + couponReceivePath;
    }

    public String getDetailListUrl() {
        return getApiBase() + moneyPath + detailListPath;
    }

    /**
     * Reads its own field, withdrawalsRecord2Path ("withdrawals_record2"). It is not derived from
     * withdrawalsRecordPath.
     */
    public String getWithdrawalsRecord2Url() {
        return getApiBase() + moneyPath + withdrawalsRecord2Path;
    }

    public String getShareApprenticeDetailedUrl() {
        return getApiBase() + userPath + shareApprenticeDetailedPath;
    }

    public String getReportMentorExpertButStatusUrl() {
        return getApiBase() + userPath + reportMentorExpertButStatusPath;
    }

    public String getBindWeixinPayUrl() {
        return getApiBase() + userPath + bindWeixinPayPath;
    }

    public String getBindWeixinPayNoNePhoneUrl() {
        return getApiBase() + userPath + bindWeixinPayNoNePhonePath;
    }

    public String getExchangeCoinPageUrl() {
        return getApiBase() + userPath + exchangeCoinPagePath;
    }

    public String getExchangeCoinUrl() {
        return getApiBase() + userPath + exchangeCoinPath;
    }

    public String getDailyTaskUrl() {
        return getApiBase() + userPath + dailyTaskPath;
    }

    public String getBindShareUrl() {
        return getApiBase() + userPath + bindSharePath;
    }

    public String getPersonalCenterTipsUrl() {
        return getApiBase() + userPath + personalCenterTipsPath;
    }

    public String getTopDayMoneyUrl() {
        return getApiBase() + userPath + topDayMoneyPath;
    }

    public String getTopMoneyDetailedUrl() {
        return getApiBase() + userPath + topMoneyDetailedPath;
    }

    public String getRefreshAdUrl() {
        return getApiBase() + userPath + refreshAdPath;
    }

    public String getLockWithdrawAutoUrl() {
        return getApiBase() + userPath + lockWithdrawAutoPath;
    }

    public String getCardPageUrl() {
        return getApiBase() + userPath + cardPagePath;
    }

    public String getSharePackageUrl() {
        return getApiBase() + userPath + sharePackagePath;
    }


    public String getSearchAdUrl() {
        return getApiBase() + userPath + searchAdPath;
    }


    public String getReportSystemSettingUrl() {
        return getApiBase() + userPath + reportSystemSettingPath;
    }

    /**
     * Joins adPath to the game host here, while getAdTemplateUrl joins the same prefix to the ad
     * host.
     */
    public String getOpMyTaskUrl() {
        return getApiBase() + adPath + opMyTaskPath;
    }


    public String getSendFangYuanMsgUrl() {
        return getApiBase() + cplPath + sendFangYuanMsgPath;
    }

    public String getReportMsgStatusUrl() {
        return getApiBase() + messagePath + reportMsgStatusPath;
    }

    public String getIndexMsgUrl() {
        return getApiBase() + messagePath + indexMsgPath;
    }

    public String getNewMsgUrl() {
        return getApiBase() + messagePath + newMsgPath;
    }

    public String getIndexConfigUrl() {
        return getApiBase() + userPath + indexConfigPath;
    }

    public String getAppConfigUrl() {
        return getApiBase() + userPath + appConfigPath;
    }

    /**
     * The leaf path holds "settlement_template/receive" and is joined straight onto the API base
     * with no group prefix.
     */
    public String getSettlementTemplateReceiveUrl() {
        return getApiBase() + settlementTemplateReceivePath;
    }

    public String getBindDeviceUrl() {
        return getApiBase() + userPath + bindDevicePath;
    }

    /**
     * Resolves to ".../api/user/get_game_try_list". getCplGameTryListUrl uses the same leaf text
     * under "cpl/".
     */
    public String getGameTryListUrl() {//试玩
        return getApiBase() + userPath + gameTryListPath;
    }

    public String getReportNodeUrl() {
        return getApiBase() + userPath + reportNodePath;
    }

    public String getReportPackageUrl() {
        return getApiBase() + userPath + reportPackagePath;
    }

    public String getApplicationTabsUrl() {
        return getApiBase() + userPath + applicationTabsPath;
    }

    public String getReportPositionInfoUrl() {
        return getApiBase() + reportPositionInfoPath;
    }

    public String getWalkIndexUrl() {
        return getApiBase() + walkPath + indexPath;
    }

    /**
     * receiveRewardWalkPath is "receive_reward" under "walk/", separate from the
     * "task/receive_reward" path used by getTaskReceiveRewardUrl.
     */
    public String getWalkReceiveRewardUrl() {
        return getApiBase() + walkPath + receiveRewardWalkPath;
    }

    public String getWalkReportUrl() {
        return getApiBase() + walkPath + reportWalkPath;
    }

    /**
     * The cps group on the game host: ".../api/cps/get_my_game".
     */
    public String getMyGameUrl() {
        return getApiBase() + cpsPath + myGamePath;
    }

    public String getGameListUrl() {
        return getApiBase() + cpsPath + gameListPath;
    }

    public String getTypeListUrl() {
        return getApiBase() + cplPath + typeListPath;
    }

    /**
     * weekPath is just "week"; cplPath supplies the group, giving ".../api/cpl/week".
     */
    public String getCplWeekUrl() {
        return getApiBase() + cplPath + weekPath;
    }

    public String getCplGameTryListUrl() {
        return getApiBase() + cplPath + cplGameTryListPath;
    }

    public String getWillCplUrl() {
        return getApiBase() + userPath + willCplPath;
    }

    public String getNextTaskUrl() {
        return getApiBase() + userPath + nextTaskPath;
    }

    public String getAdLabelUrl() {
        return getApiBase() + userPath + adLabelPath;
    }

    public String getAdManyDaysTaskLabelUrl() {
        return getApiBase() + userPath + adManyDaysTaskLabelPath;
    }


    /**
     * versionLogPath embeds "statistics_log/" and is joined directly to the game API base.
     */
    public String getVersionLogUrl() {
        return getApiBase() + versionLogPath;
    }

    /**
     * Same part_job prefix as getIndex3Url; only the leaf differs ("index5").
     */
    public String getIndex5Url() {
        return getApiBase() + partJobPath + index5Path;
    }

    public String getReceive3Url() {
        return getApiBase() + partJobPath + receive3Path;
    }

    /**
     * Uses moneyPath even though it sits among the part_job getters:
     * ".../api/money/receive_video_ad".
     */
    public String getReceiveVideoAdUrl() {
        return getApiBase() + moneyPath + receiveVideoAdPath;
    }

    public String getReportTask5Url() {
        return getApiBase() + partJobPath + reportTask5Path;
    }

    public String getRefreshInterceptionAd3Url() {
        return getApiBase() + partJobPath + refreshInterceptionAd3Path;
    }

    public String getReportRedEnvelopes5Url() {
        return getApiBase() + partJobPath + reportRedEnvelopes5Path;
    }

    public String getShowTaskAd5Url() {
        return getApiBase() + partJobPath + showTaskAd5Path;
    }

    /**
     * The field name differs from the getter: it reads firstLoginRedEnvelopesPath under userPath.
     */
    public String getReceiveFirstLoginUrl() {
        return getApiBase() + userPath + firstLoginRedEnvelopesPath;
    }

    /**
     * Static and non-final. Reassigning it redirects every game-host getter on its next call,
     * across the whole process.
     */
    public static String baseUrl = "https://game.example";
    public static String checkUrl = baseUrl + "/api/url/check";
    public static String advBaseUrl = "https://adv.example";
    /**
     * Written as a literal rather than derived from advBaseUrl, so changing advBaseUrl leaves it
     * unchanged.
     */
    public static String advCheckUrl = "https://adv.example/api/test/check";
    /**
     * Only a host prefix; the log path fields complete the host name (see getLogsUrl).
     */
    public static String logBaseUrl = "https://logs";
    /**
     * Starts with the rest of the host name, not with a slash.
     */
    public String logsPath = ".example/llzlogs.json";
    public String upLogsPath = ".example/llzupadlogs.json";
    public String upgradeErrorPath = "log_control/receive_version_upgrade_error";
    /**
     * Group prefixes like this end in "/" and leaf paths do not start with one. Keeping that
     * pattern is what makes plain concatenation produce valid URLs.
     */
    public String userPath = "user/";
    public String indexConfigPath = "index_config";
    public String appConfigPath = "app_config";
    public String loginPath = "login";
    public String autoLoginPath = "auto_login";
    public String appInitPath = "app_initialization";
    public String loginOutPath = "loginOut";
    public String firstLoginRedEnvelopesPath = "receive_first_login_red_envelopes";
    public String gameTryListPath = "get_game_try_list";
    public String newGameAdPath = "new_game_ad";
    public String myGameNumPath = "get_my_game_num";
    public String checkMobilePath = "check_mobile";
    public String bindMobilePath = "bind_mobile";
    public String bindAlipayPath = "bind_alipay";
    public String findAccountPath = "find_account";
    public String exchangeAccountPath = "exchange_account";
    public String exchangeAccountAutoPath = "exchange_account_auto";
    public String lockWithdrawAutoPath = "lock_withdraw_auto";
    public String versionComparePath = "version_compare";
    public String personalCenterPath = "personal_center";
    public String showActivityPath = "show_activity";
    public String showActivityAdPath = "show_activity_ad";
    /**
     * Carries its own "activity/" segment and is appended without a group prefix.
     */
    public String topActivityPath = "activity/index_top_activity";
    public String visitTopActivityPath = "activity/visit_top_activity";
    public String sendSmsPath = "send_sms";
    public String dailyCheckInDetailPath = "daily_check_in_detail_4_0";
    public String dailyCheckInDonePath = "daily_check_in_done";
    public String reportAdditionalAdPath = "report_additional_ad";
    public String refreshRecommendPath = "refresh_recommend";
    public String dailyCheckHistoryPath = "daily_check_history";
    public String newbieTaskIndexPath = "newbie_task_index";
    public String taskIndexPath = "task/index";
    public String receiveRewardPath = "task/receive_reward";
    public String videoConfigPath = "video_config";
    public String verificationPath = "verification_toutiao";
    public String sharePagePath = "share_page";
    public String mentorExpertApplyPath = "mentor_expert_apply";
    public String mentorExpertRewardApplyPath = "mentor_expert_reward_apply";
    public String moneyPath = "money/";
    public String withDraw2Path = "with_draw_2";
    public String withDrawCouponPath = "with_draw_coupon";
    public String reportFirstInterceptPath = "report_first_intercept";
    public String detailListPath = "detail_list";
    public String withdrawalsRecordPath = "withdrawals_record";
    public String exchangeCouponRecordPath = "exchange_coupon_record";
    public String couponReceivePath = "coupon_receive";
    public String withdrawalsRecord2Path = "withdrawals_record2";
    public String shareApprenticeDetailedPath = "share_apprentice_detailed";
    public String reportMentorExpertButStatusPath = "report_mentor_expert_but_status";
    public String bindWeixinPayPath = "bind_weixinpay";
    public String bindWeixinPayNoNePhonePath = "bind_weixinpay_nonephone";
    public String exchangeCoinPagePath = "exchange_coin_page";
    public String exchangeCoinPath = "exchange_coin";
    public String dailyTaskPath = "daily_task";
    public String personalCenterTipsPath = "personal_center_tips";
    public String bindSharePath = "bind_share";
    public String reportLogoffPath = "report_logoff";
    public String refreshAdPath = "refresh_ad";
    public String cardPagePath = "card_page";
    public String sharePackagePath = "share_make_package";
    public String settlementTemplateReceivePath = "settlement_template/receive";
    public String cpaTaskStatePath = "cpa_task_state";
    public String cpaTaskReceivePath = "cpa_task_receive";
    public String cpaReportStatePath = "cpa_report_state";
    public String reportNodePath = "report_node";
    public String bindDevicePath = "bind_device";
    public String reportPackagePath = "report_package";
    public String reportGetuiClientidPath = "report_getui_clientid";
    public String applicationTabsPath = "get_application_tabs";
    public String topDayMoneyPath = "top_day_money";
    public String topMoneyDetailedPath = "top_money_detailed";
    public String reportPositionInfoPath = "ad/report_position_info";
    public String versionLogPath = "statistics_log/version_log";


    public String walkPath = "walk/";
    public String indexPath = "index";
    public String reportWalkPath = "report_walk";
    public String receiveRewardWalkPath = "receive_reward";

    public String searchAdPath = "search_ad";
    public String reportSystemSettingPath = "report_system_setting";
    public String opMyTaskPath = "op_my_task";
    
    public String kefuInfoPath = "kefu_info";

    public String messagePath = "message/";
    public String indexMsgPath = "index_msg";
    public String reportMsgStatusPath = "report_msg_status";
    public String newMsgPath = "new_msg";
    public String getKefuInfoUrl() {
        return getApiBase() + userApiPath + kefuInfoPath;
    }

    /**
     * Same text as userPath but a separate field. It is read by the ad-host user getters, the
     * follow-ad getters and getKefuInfoUrl.
     */
    public String userApiPath = "user/";
    public String adPath = "ad/";
    public String activeListPath = "get_active_list";
    public String checkStatusPath = "check_status";
    public String getDetailPath = "get_detail";
    public String reportPackageStatePath = "report_package_state";
    public String receivePath = "receive";
    public String completePath = "complete";
    public String incompletePath = "incomplete";
    public String joinPath = "join";
    public String ongoingPath = "ongoing";
    public String timelinePath = "timeline";
    public String adTemplatePath = "get_ad_templete";
    public String ossTokenPath = "getosstoken";
    public String checkAnswerPath = "check_answer";
    public String adLabelPath = "ad_label";
    public String adManyDaysTaskLabelPath = "ad_many_days_task_label";
    public String nextTaskPath = "next_task";

    public String followAdListPath = "get_follow_ad";
    public String followAdPath = "follow_ad";
    public String willCplPath = "get_will_cpl";

    // cpl

    public String cplPath = "cpl/";
    /**
     * Same leaf text as gameTryListPath; only the "cpl/" prefix tells the two URLs apart.
     */
    public String cplGameTryListPath = "get_game_try_list";
    public String weekPath = "week";
    public String typeListPath = "get_type_list";
    public String sendFangYuanMsgPath = "send_fang_yuan_msg";
    public String cplApiDetailOtherPath = "cpl_api_detail_other";
    public String userInfoPath = "getUserInfo";
    public String userStatusPath = "getUserStatus";
    /**
     * cplReceivePath and cplCompletePath share text with receivePath and completePath. The
     * different prefixes ("cpl/" vs "user/") keep the resulting URLs distinct.
     */
    public String cplReceivePath = "receive";
    public String cplCompletePath = "complete";
    public String cplGrantPath = "grant";
    public String adLastVisitPath = "ad_last_visit";

    // cps

    public String cpsPath = "cps/";
    public String gameListPath = "get_game_list";
    public String myGamePath = "get_my_game";

    /**
     * Prefix for the numbered part_job endpoints (index3, index5, receive3 and the others below).
     */
    public String partJobPath = "part_job/";
    
    public String index3Path = "index3";
    public String receive3Path = "receive3";
    public String refreshInterceptionAd3Path = "refreshInterceptionAd3";

    public String index5Path = "index5";

    public String reportTask5Path = "report_task5";
    public String reportRedEnvelopes5Path = "report_red_envelopes5";
    public String showTaskAd5Path = "show_task_ad5";
    /**
     * Declared with the part_job paths but joined to moneyPath by getReceiveVideoAdUrl.
     */
    public String receiveVideoAdPath = "receive_video_ad";
}
