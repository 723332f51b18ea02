/*
 * Declares the Retrofit contract for the app's server calls: each method binds one relative POST
 * path to a typed result, and Retrofit builds the implementation at runtime. Form methods send
 * their @Field keys as url-encoded body fields, the two @Multipart methods send a caller-built map
 * of RequestBody parts, and parameterless methods post with no fields. Every method returns an
 * RxJava 1 Observable, so callers pick threads and receive network or parsing failures through
 * onError. Many write calls take one pre-serialized beanString, which leaves the payload format to
 * the caller.
 */
package com.velsavel.cdsf.network;

import com.velsavel.cdsf.adapter.ZanBean;
import com.velsavel.cdsf.base.RegistPhotoResult;
import com.velsavel.cdsf.bean.AchievementsBean;
import com.velsavel.cdsf.bean.AlhleteName;
import com.velsavel.cdsf.bean.AlhleteNameInfo;
import com.velsavel.cdsf.bean.ApplyDataBean;
import com.velsavel.cdsf.bean.ApplySepareteBean;
import com.velsavel.cdsf.bean.BanerBean;
import com.velsavel.cdsf.bean.SetProjectResult;
import com.velsavel.cdsf.bean.CalendarBean;
import com.velsavel.cdsf.bean.CartogramBean;
import com.velsavel.cdsf.bean.CenterImageUploadBean;
import com.velsavel.cdsf.bean.ChrooseListBean;
import com.velsavel.cdsf.bean.CompanyRegistBean;
import com.velsavel.cdsf.bean.Competion;
import com.velsavel.cdsf.bean.CurrentActivity2Bean;
import com.velsavel.cdsf.bean.CurrentContestBean;
import com.velsavel.cdsf.bean.CurrentContestInfoBean;
import com.velsavel.cdsf.bean.DanceDesBean;
import com.velsavel.cdsf.bean.DancerPictures;
import com.velsavel.cdsf.bean.DeleteApplyDataBean;
import com.velsavel.cdsf.bean.GroupListItemBean;
import com.velsavel.cdsf.bean.GroupeListBean;
import com.velsavel.cdsf.bean.HistoryActivity2Bean;
import com.velsavel.cdsf.bean.HuifuBean;
import com.velsavel.cdsf.bean.IntegralBean2;
import com.velsavel.cdsf.bean.IntegralDesListBean;
import com.velsavel.cdsf.bean.InteralBean;
import com.velsavel.cdsf.bean.LiveStatus;
import com.velsavel.cdsf.bean.NewsBean;
import com.velsavel.cdsf.bean.OpenVipBean;
import com.velsavel.cdsf.bean.PersonApplyDataBean;
import com.velsavel.cdsf.bean.PersonInfo;
import com.velsavel.cdsf.bean.SettingRankingBean;
import com.velsavel.cdsf.bean.ShareBean;
import com.velsavel.cdsf.bean.SingPayInfoBean;
import com.velsavel.cdsf.bean.SingUpBean;
import com.velsavel.cdsf.bean.SingUpSaveBean;
import com.velsavel.cdsf.bean.TeamInfo;
import com.velsavel.cdsf.bean.ToBaoxian;
import com.velsavel.cdsf.bean.UnitBean;
import com.velsavel.cdsf.bean.UnitListBean;
import com.velsavel.cdsf.bean.UnitScheduleBean;
import com.velsavel.cdsf.bean.UnitScheduleBean2;
import com.velsavel.cdsf.bean.UpdateBean;
import com.velsavel.cdsf.bean.VideoBaseBean;
import com.velsavel.cdsf.bean.VideoCommentBean;
import com.velsavel.cdsf.bean.VideoDataBean;
import com.velsavel.cdsf.bean.VideoListBean;
import com.velsavel.cdsf.bean.VideoListBean2;
import com.velsavel.cdsf.bean.VideoYearBean;
import com.velsavel.cdsf.bean.VipOpenOkBean;
import com.velsavel.cdsf.bean.YZMbean;
import com.velsavel.cdsf.bean.VodZanResult;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import rx.Observable;

/**
 * 接口管理类
 */
public interface HttpService {

    @POST("app/cdsf-app!updateInterface.action")
    Observable<UpdateBean> isUpdate();

    /**
     * Has the same shape as isUpdate but posts to a separate action. Both parse into UpdateBean,
     * so callers can switch between them without changing how they handle the result.
     */
    @POST("app/cdsf-app!updateInterfaceNewEdit.action")
    Observable<UpdateBean> isUpdateNew();

    @FormUrlEncoded
    @POST("app/cdsf-app!getcodenumber.action")
    Observable<CompanyRegistBean> forgotPwd(@Field("userName") String userName,
                                            @Field("Phone") String phone);

    /**
     * The whole request payload travels as the single form value beanString. The server must be
     * able to parse whatever string the caller serializes, because this method does no encoding of
     * its own.
     */
    @FormUrlEncoded
    @POST("app/cdsf-app!saveUserPassword.action")
    Observable<CompanyRegistBean> modifyPassword(@Field("beanString") String beanString);

    @FormUrlEncoded
    @POST("app/cdsf-app!personAdvice.action")
    Observable<CompanyRegistBean> feedBack(@Field("beanString") String beanStr);

    @POST("app/cdsf-app!AppcompetitionAll.action")
    Observable<CurrentActivity2Bean> getAllCurrent();

    /**
     * The year is sent as text. The history list with no year filter comes from getAllHistory
     * further down.
     */
    @FormUrlEncoded
    @POST("app/cdsf-app!AppHistorycompetitionAllByYear.action")
    Observable<HistoryActivity2Bean> getAllHistory2(@Field("year") String year);

    /**
     * The dotted key "videoPage.pageNo" is sent literally as one form key. The int goes through
     * String.valueOf, so page 2 is sent as videoPage.pageNo=2.
     */
    @FormUrlEncoded
    @POST("app/cdsf-app!printvideoMore1.action")
    Observable<VideoListBean2> getMoreVideo2(@Field("videoPage.pageNo") int currentPage, @Field("competitionId") String competitionId);

    @POST("app/cdsf-app!AppHistorycompetitionAll.action")
    Observable<CurrentActivity2Bean> getAllHistory();

    /**
     * Posts with no fields, like getPicture2, but expects a JSON array instead of a single object.
     * A body of the wrong shape ends in onError instead of an empty result.
     */
    @POST("app/cdsf-app!findPic.action")
    Observable<List<DancerPictures>> getPicture();

    @POST("app/cdsf-app!findPic1.action")
    Observable<DancerPictures> getPicture2();

    /**
     * Takes a competition id and returns the picture details for it. Together with getPicture and
     * getPicture2, this gives the two picture lists and the per-competition view.
     */
    @FormUrlEncoded
    @POST("app/cdsf-app!findPicMore.action")
    Observable<DanceDesBean> getPictureDes(@Field("competitionId") String competitionId);

    /**
     * getNews2 and getNews take the same page key and both parse into NewsBean, but they post to
     * different actions. Swapping one for the other changes which server query runs.
     */
    @FormUrlEncoded
    @POST("app/cdsf-app!findnewsPageApp.action")
    Observable<NewsBean> getNews2(@Field("page.pageNo") int currentPage);

    @FormUrlEncoded
    @POST("app/cdsf-app!newsPageApp.action")
    Observable<NewsBean> getNews(@Field("page.pageNo") int currentPage);

    /**
     * Filters news by competition and sends no page number, unlike the two methods above.
     */
    @FormUrlEncoded
    @POST("app/cdsf-app!findnewsPageAppByCompeId.action")
    Observable<NewsBean> getContestNews(@Field("competitionId") String competitionId);

    /**
     * This call and getIntegralTittleData both post with no fields. The first parses a JSON array
     * and the second a single object.
     */
    @POST("app/competition-score-app!findScoreList.action")
    Observable<List<InteralBean>> getInteral();

    @POST("app/competition-score-app!findScoreNewApp.action")
    Observable<IntegralBean2> getIntegralTittleData();

    @FormUrlEncoded
    @POST("app/competition-score-app!findSetItemScore.action")
    Observable<IntegralDesListBean> getIntegralDesList(@Field("number") String numbers,@Field("type") String type,@Field("ranking") int ranking,@Field("year") String year);

    /**
     * Returns the nested VideoListBean.VideoBean list directly, with no paging field. For paged
     * results per competition, use getMoreVideo2.
     */
    @FormUrlEncoded
    @POST("app/cdsf-app!printvideoMore.action")
    Observable<List<VideoListBean.VideoBean>> getMoreVideo(@Field("competitionId") String competitionId);

    @FormUrlEncoded
    @POST("app/cdsf-app!printvideo.action")
    Observable<VideoYearBean> getVideoList(@Field("year") String year);

    /**
     * Sends both userId and year. Passing null for either removes that key from the request
     * instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST("app/cdsf-app!findCompetitionByid.action")
    Observable<Competion> getAlethe(@Field("userId") String userId,@Field("year") String year);

    /**
     * Each map entry becomes one multipart part named by its key, and its content and type come
     * from the RequestBody value. The caller builds the RequestBody instances, and a null key or
     * value makes Retrofit throw before anything is sent.
     */
    @Multipart
    @POST("app/cdsf-app!image.action")
    Observable<RegistPhotoResult> upImage(@PartMap Map<String, RequestBody> map);

    /**
     * This method and the three after it each post one beanString to a different registration
     * action. Which action runs depends only on the method called, since the form key is identical
     * in all four.
     */
    @FormUrlEncoded
    @POST("app/cdsf-app!registerTouristApp.action")
    Observable<CompanyRegistBean> personnerRegist2(@Field("beanString")String beanString);


    @FormUrlEncoded
    @POST("app/cdsf-app!registerTourist1.action")
    Observable<CompanyRegistBean> personnerRegist(@Field("beanString") String beanString);

    @FormUrlEncoded
    @POST("app/cdsf-app!registerUserPers.action")
    Observable<CompanyRegistBean> athleteRegist(@Field("beanString") String beanString);

    @FormUrlEncoded
    @POST("app/cdsf-app!registerUser.action")
    Observable<CompanyRegistBean> companyRegist(@Field("beanString")String beanString);

    /**
     * Overloaded with the getPay below. A call with one String goes to nyPayByCustomer, and a call
     * with four Strings goes to nyPay. Both parse into CompanyRegistBean.
     */
    @FormUrlEncoded
    @POST("app/alipay-app!nyPayByCustomer.action")
    Observable<CompanyRegistBean> getPay(@Field("beanString")String beanString);

    /**
     * The four values are sent as separate fields under the keys competitionId, userId, flag and
     * trandNo. Those keys must stay spelled exactly as they are for the server to read them.
     */
    @FormUrlEncoded
    @POST("app/alipay-app!nyPay.action")
    Observable<CompanyRegistBean> getPay(@Field("competitionId") String competitionId,
                                              @Field("userId") String userId, @Field("flag")String flag, @Field("trandNo") String trandNo);

    @FormUrlEncoded
    @POST("app/alipay-app!AlipayPay.action")
    Observable<CompanyRegistBean> getContestPayInfo(@Field("beanString")String beanString);

    /**
     * Both this call and getInsuranceSign parse into SingPayInfoBean, so one result handler can
     * serve either flow.
     */
    @FormUrlEncoded
    @POST("app/user-app!SaveUserMember.action")
    Observable<SingPayInfoBean> getPaySign(@Field("beanString")String beanString);

    /**
     * Needs only the orderId, which the caller must already hold from an earlier call.
     */
    @FormUrlEncoded
    @POST("app/user-app!changeStatus.action")
    Observable<VipOpenOkBean> getOpenVipOK(@Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("app/user-app!findUserService.action")
    Observable<OpenVipBean> getOpenVipData(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("app/user-app!findUserUList.action")
    Observable<AlhleteName> getAletheNmae(@Field("id") String id);


    @FormUrlEncoded
    @POST("app/user-app!findUserById.action")
    Observable<AlhleteNameInfo> getAletheNmaeInfo(@Field("userId") String userId);


    /**
     * The boolean flg is sent as the text "true" or "false". getUnitSchedule and getUnitSchedule2
     * use the same key in the same way.
     */
    @FormUrlEncoded
    @POST("app/user-app!score.action")
    Observable<AchievementsBean> getAchievement(@Field("userId") String userId,@Field("competitionId") String competitionId,@Field("flg") boolean flg);

    /**
     * Gives the grouped list for a competition. Passing a setItemId from that result to
     * getGroupedListItemDes loads the detail for one group.
     */
    @FormUrlEncoded
    @POST("app/user-app!competitonSetItem.action")
    Observable<GroupeListBean> getGroupedList(@Field("competitionId") String competitionId);

    @FormUrlEncoded
    @POST("app/user-app!findApplicantsSetItemList.action")
    Observable<GroupListItemBean> getGroupedListItemDes(@Field("setItemId") String setItemId);

    /**
     * This call and getUnit post with no fields and expect JSON arrays. They differ in action path
     * and element type.
     */
    @POST("app/cdsf-app!aulistbyApp.action")
    Observable<List<UnitListBean>> getUnitList();

    @POST("app/cdsf-app!UserStyle2.action")
    Observable<List<UnitBean>> getUnit();

    /**
     * getUnitSchedule2 sends the same three fields to a different action and parses into
     * UnitScheduleBean2. Switching between them changes both the server query and the result type.
     */
    @FormUrlEncoded
    @POST("app/user-app!findSetitemByCompid.action")
    Observable<UnitScheduleBean> getUnitSchedule(@Field("competitionId") String competitionId,@Field("userId") String userId,@Field("flg") boolean flg);

    @FormUrlEncoded
    @POST("app/user-app!findSetitemByCompid1.action")
    Observable<UnitScheduleBean2> getUnitSchedule2(@Field("competitionId") String competitionId,@Field("userId") String userId,@Field("flg") boolean flg);

    @FormUrlEncoded
    @POST("app/user-app!SaveInsurance.action")
    Observable<SingPayInfoBean> getInsuranceSign(@Field("beanString")String beanString);

    /**
     * This call and getCartogram both parse into CartogramBean. This one takes a
     * competitionUseScoreId and style, while getCartogram takes a companyName, style and number.
     */
    @FormUrlEncoded
    @POST("app/competition-score-app!details.action")
    Observable<CartogramBean> getPersonalCartogram(@Field("competitionUseScoreId") String competitionUseScoreId,@Field("style") String style);

    @FormUrlEncoded
    @POST("app/competition-score-app!companyDetails.action")
    Observable<CartogramBean> getCartogram(@Field("companyName") String companyName,@Field("style") String style,@Field("number") String number);

    @FormUrlEncoded
    @POST("app/cdsf-app!findUnitById.action")
    Observable<ToBaoxian> getToBaoxian(@Field("userId") String userId);

    /**
     * The int type becomes its decimal text. currentContest below sends the same key to a
     * different action and returns the same element type.
     */
    @FormUrlEncoded
    @POST("app/cdsf-app!AppHistorycompetition.action")
    Observable<List<CurrentContestBean>> HistoryContest(@Field("type") int type);

    @FormUrlEncoded
    @POST("app/cdsf-app!Appcompetition.action")
    Observable<List<CurrentContestBean>> currentContest(@Field("type") int type);

    /**
     * The path begins with "web/" rather than "app/". All paths have no leading slash, so each one
     * is appended to the base URL's path, and adding a slash would resolve it from the host root
     * instead.
     */
    @FormUrlEncoded
    @POST("web/app/competitionTable/competition-table-app!time.action")
    Observable<CalendarBean> getCalendar(@Field("competitionId")String id);

    /**
     * getCurrentContestInfo1 sends the same competitionId to a different action and parses into
     * the same CurrentContestInfoBean.
     */
    @FormUrlEncoded
    @POST("app/cdsf-app!findCompetitionTopByid.action")
    Observable<CurrentContestInfoBean> getCurrentContestInfo(@Field("competitionId")String competitionId);

    @FormUrlEncoded
    @POST("app/cdsf-app!findCompetitionTopByid1.action")
    Observable<CurrentContestInfoBean> getCurrentContestInfo1(@Field("competitionId")String competitionId);

    //用户信息得到
    @FormUrlEncoded
    @POST("app/cdsf-app!usersPerson.action")
    Observable<PersonInfo> getPersonInfo(@Field("id") String id);

    /**
     * Both ints, livePage and blive, are sent as decimal text. getLivePlayCommen sends the same
     * four keys to a different path and parses into the same VideoCommentBean.
     */
    @FormUrlEncoded
    @POST("common/competitionVideo/competition-video!compCommentApp1.action")
    Observable<VideoCommentBean> getVideoCommen(@Field("livePage") int livePage, @Field("videoId")String videoId, @Field("userId") String userId, @Field("blive") int blive);


    /**
     * Overloaded with the version below, and both post to the same action. This one sends no
     * commentId.
     */
    @FormUrlEncoded
    @POST("common/competitionVideo/competition-video!submitCommentApp.action")
    Observable<HuifuBean> videoComment(@Field("userId")String userId,@Field("videoId")String videoId,@Field("content")String content);


    @FormUrlEncoded
    @POST("common/competitionVideo/competition-video!submitCommentApp.action")
    Observable<HuifuBean> videoComment(@Field("userId")String userId,@Field("videoId")String videoId,@Field("content")String content,@Field("commentId") String id);

    @FormUrlEncoded
    @POST("app/cdsf-app!SaveComment.action")
    Observable<CompanyRegistBean> commitComment(@Field("beanString") String beanString);

    /**
     * Sends page as an int together with pid and companyId.
     */
    @FormUrlEncoded
    @POST("app/company-application-app!findCompanyUserList.action")
    Observable<SingUpBean> getUnitAthlete(@Field("page")int page,@Field("pid")String pid,@Field("companyId")String companyId);

    /**
     * Overloaded with the saveUnitInfo below, which posts userId and competitionId to a different
     * action. The argument list decides which server action runs.
     */
    @FormUrlEncoded
    @POST("app/company-application-app!saveCompanyApplicants.action")
    Observable<CompanyRegistBean> saveUnitInfo(@Field("beanString")String beanString);

    @FormUrlEncoded
    @POST("app/company-application-app!pd.action")
    Observable<CompanyRegistBean> saveUnitInfo(@Field("userId") String userId,@Field("competitionId") String competitionId);


    /**
     * A List<String> field is sent as one repeated key per element. For example, ["7","9"] becomes
     * userIdList=7&userIdList=9, an empty list sends no userIdList key at all, and null elements
     * are skipped.
     */
    @FormUrlEncoded
    @POST("app/company-application-app!registrationVerification.action")
    Observable<List<SingUpSaveBean>> saveUnitAthleteInfo(@Field("userId") String userId,@Field("competitionId")  String competitionId, @Field("userIdList")  List<String> userIdList,@Field("setItemsId") String setItemsId);


    @FormUrlEncoded
    @POST("app/company-application-app!showSetItemsByperson.action")
    Observable<PersonApplyDataBean> getPersonSaveApplyData(@Field("companyApplicantsId") String companyApplicantsId, @Field("userId") String userId);

    @FormUrlEncoded
    @POST("app/company-application-app!showSetItems.action")
    Observable<ApplyDataBean> getSaveApplyData(@Field("companyApplicantsId") String companyApplicantsId);

    /**
     * Each id in the list is sent as its own setItemList entry. The reply parses into the same
     * DeleteApplyDataBean as submitApplyData.
     */
    @FormUrlEncoded
    @POST("app/company-application-app!deleteSetItem.action")
    Observable<DeleteApplyDataBean> deleteApplyData(@Field("setItemList") List<String> data);

    @FormUrlEncoded
    @POST("app/company-application-app!submitSetItes.action")
    Observable<DeleteApplyDataBean> submitApplyData(@Field("competitionId") String competitionId,@Field("userId") String userId);

    /**
     * userNumberList is sent as repeated keys in the same way as userIdList above, and the int
     * style is converted to text.
     */
    @FormUrlEncoded
    @POST("app/company-application-app!findSetItemsByUserNumber.action")
    Observable<SetProjectResult> getSetProject(@Field("competitionId") String competitionId,@Field("userNumberList") List<String> userNumberList,@Field("style") int style);


    @FormUrlEncoded
    @POST("app/user-app!RemovePartner.action")
    Observable<ApplySepareteBean> getApplySeparate(@Field("userId") String userId);


    @FormUrlEncoded
    @POST("app/user-app!setItemScore.action")
    Observable<SettingRankingBean> getSettingAchievement(@Field("setItemId") String setItemId, @Field("competitionId") String competitionId);

    /**
     * Uses the same multipart pattern as upImage, posts to a different action and parses into
     * CenterImageUploadBean.
     */
    @Multipart
    @POST("app/cdsf-app!saveUserImg.action")
    Observable<CenterImageUploadBean>  upCenterImage(@PartMap Map<String, RequestBody> map);

    /**
     * Sends beanString plus two separate fields, danceType and sort, so the server reads those two
     * outside the serialized payload.
     */
    @FormUrlEncoded
    @POST("app/cdsf-app!save.action")
    Observable<CompanyRegistBean>  putPersonInfo(@Field("beanString") String beanString,@Field("danceType") String danceType,@Field("sort") String sort);

    @FormUrlEncoded
    @POST("app/cdsf-app!finalLogin.action")
    Observable<CompanyRegistBean> isLogin2(@Field("beanString") String beanStr);

    /**
     * Posts with no fields to the "live/" branch of the server.
     */
    @POST("live/cdsf-live!homePage.action")
    Observable<BanerBean> getRecleImage();

    /**
     * Returns VideoListBean2, the same type as getMoreVideo2, so one list handler can show both
     * search and competition results.
     */
    @FormUrlEncoded
    @POST("app/cdsf-app!findVideoByName.action")
    Observable<VideoListBean2> searchVideo(@Field("videoPage.pageNo") int page, @Field("videoName") String videoName);

//直播--------------------------------------------------------------------------------------------------
    @POST("live/cdsf-live!findSortVideo.action")
    Observable<VideoBaseBean> getBaseData();

    /**
     * Both values are sent as form fields, and a null one is left out of the body.
     */
    @FormUrlEncoded
    @POST("live/cdsf-live!findStatusVideo.action")
    Observable<LiveStatus> getLiveStatus(@Field("videoId")String videoId,@Field("uniqueId")String  uniqueId);


    @FormUrlEncoded
    @POST("web/cdsf!compBLiveCommentApp1.action")
    Observable<VideoCommentBean> getLivePlayCommen(@Field("livePage")int livePage, @Field("videoId")String videoId, @Field("userId")String userId, @Field("blive")int blive);

    /**
     * Posts a new live comment. Replies go through liveHuifuComment, which uses a separate action,
     * unlike the two videoComment overloads that share one path.
     */
    @FormUrlEncoded
    @POST("web/cdsf!submitBLiveCommentApp.action")
    Observable<HuifuBean> liveComment(@Field("userId")String userId, @Field("videoId")String videoId, @Field("content")String content);

    /**
     * commentId identifies the comment being answered.
     */
    @FormUrlEncoded
    @POST("web/cdsf!replyApp.action")
    Observable<HuifuBean> liveHuifuComment(@Field("userId")String userId,@Field("videoId")String videoId,@Field("content")String content,@Field("commentId")String id);


    /**
     * Sends the user and comment ids and parses the reply into ZanBean.
     */
    @FormUrlEncoded
    @POST("web/cdsf!sayGoodApp.action")
    Observable<ZanBean> getZanData(@Field("userId")String userId, @Field("commentId")String commentId);

    @FormUrlEncoded
    @POST("live/cdsf-live!findRelevantLiveVideo.action")
    Observable<ChrooseListBean> getChooseLiveData(@Field("videoId")String videoId);

    /**
     * The form keys "resouce" and "tabName" must match the server exactly. The int page and int
     * type are sent as decimal text.
     */
    @FormUrlEncoded
    @POST("live/cdsf-live!findRelevantVideo.action")
    Observable<ChrooseListBean> getChooseData(@Field("videoPage.pageNo")int page,@Field("resouce")int type,@Field("tabName")String name,@Field("uniqueId")String uniqueId);

    /**
     * Keyed by uniqueId, the same identifier getLiveStatus and getChooseData send. The int type is
     * sent as text.
     */
    @FormUrlEncoded
    @POST("live/cdsf-live!InsertGood.action")
    Observable<VodZanResult> putVodZan(@Field("uniqueId")String uniqueId, @Field("type")int type);

    /**
     * Also posts under the "web/" prefix, like getCalendar, with an int type and a videoId.
     */
    @FormUrlEncoded
    @POST("web/app/competitionTable/competition-table-app!ShareVideo.action")
    Observable<ShareBean> getShareUrl(@Field("type") int type, @Field("videoId") String videoId);


    /**
     * Posts the same action and the same "id" field as getPersonInfo but parses the reply into
     * TeamInfo. Each caller gets the type that matches its screen from a single server response
     * shape.
     */
    @FormUrlEncoded
    @POST("app/cdsf-app!usersPerson.action")
    Observable<TeamInfo> getteamInfo(@Field("id") String id);

    /**
     * Sends the phone number under the lowercase key "phone" and parses the reply into YZMbean.
     */
    @FormUrlEncoded
    @POST("app/cdsf-app!findCode.action")
    Observable<YZMbean> getYZM(@Field("phone") String phone);


    /**
     * The dotted key "videoInterview.pageNo" is sent literally, and the int page number becomes
     * its decimal text.
     */
    @FormUrlEncoded
    @POST("live/cdsf-live!findSortVideoDate.action")
    Observable<VideoDataBean> getVideoData(@Field("tabName")String name,@Field("videoInterview.pageNo")int pageNo);

}
