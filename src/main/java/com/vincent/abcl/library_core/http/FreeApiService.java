package com.vincent.abcl.library_core.http;

import com.vincent.abcl.library_core.entity.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Every endpoint of the business server the app calls through FreeApi.api(). A method taking a
 * url posts there (an ApiPath or a path the caller builds); the others post to a fixed path under
 * the base URL: the app project ({@value #APP}) or the provincial mini-program project
 * ({@value #XCX}), then the method's own name. Bodies are JSON ({@code createBody}); every answer
 * is the {code, msg, data} envelope, except commonGet (any JSON, e.g. a third-party API).
 * Java on purpose: the data types stay platform types, so callers may read them as nullable or
 * mutable.
 */
public interface FreeApiService {

    String APP = "xfjy_app_czpb/";
    String XCX = "xfjy_zongd_xcx/";

    @POST
    Observable<ResponseBean<AddEntity>> addBiaohuiData(@Url String url, @Body RequestBody body);

    @POST
    Observable<ResponseBean<Object>> addChartsJY(@Url String url, @Body RequestBody body);

    @POST(APP + "addDataInfo2Table")
    Observable<ResponseBean<Object>> addDataInfo2Table(@Body RequestBody body);

    @POST
    Observable<ResponseBean<Object>> addDisasterSituation(@Url String url, @Body RequestBody body);

    @POST
    Observable<ResponseBean<Object>> addEmergency(@Url String url, @Body RequestBody body);

    @POST(APP + "addJjb")
    Observable<ResponseBean<Object>> addJjb(@Body RequestBody body);

    @POST
    Observable<ResponseBean<Object>> addPersonToGroup(@Url String url, @Body RequestBody body);

    @POST
    Observable<ResponseBean<Object>> addRwdt(@Url String url, @Body RequestBody body);

    @POST(APP + "addTemplate")
    Observable<ResponseBean<Object>> addTemplate(@Body RequestBody body);

    @POST(APP + "applyForDuty")
    Observable<ResponseBean<Object>> applyForDuty(@Body RequestBody body);

    @POST
    Observable<ResponseBean<Object>> chatSaveMessage(@Url String url, @Body RequestBody body);

    @POST
    Observable<ResponseBean<Object>> checkChartJY(@Url String url, @Body RequestBody body);

    @POST
    Observable<ResponseBean<String>> createSession(@Url String url, @Body RequestBody body);

    @POST(APP + "delDataInfo2Table")
    Observable<ResponseBean<Object>> delDataInfo2Table(@Body RequestBody body);

    @POST(APP + "deleteTemplate")
    Observable<ResponseBean<Object>> deleteTemplate(@Body RequestBody body);

    @POST
    Observable<ResponseBean<Object>> deltBiaohui2Id(@Url String url, @Body RequestBody body);

    @POST
    Observable<ResponseBean<PageData<SpxxData>>> getAllSpxx(@Url String url, @Body RequestBody body);

    @POST
    Observable<ResponseBean<List<VideoData>>> getAllVideo(@Url String url, @Body RequestBody body);

    @POST(APP + "getBaseJgxx")
    Observable<ResponseBean<List<BaseJgxxBean>>> getBaseJgxx(@Body RequestBody body);

    @POST(APP + "getBaseXzqh")
    Observable<ResponseBean<List<BaseDataBean>>> getBaseXzqh(@Body RequestBody body);

    @POST(APP + "getBaseXzqhForNextLowerLevel")
    Observable<ResponseBean<List<BaseDataBean>>> getBaseXzqhForNextLowerLevel(@Body RequestBody body);

    @POST
    Observable<ResponseBean<List<BiaohuiEntity>>> getBiaohuiList(@Url String url, @Body RequestBody body);

    @POST
    Observable<ResponseBean<Object>> getCalcWaterResult(@Url String url, @Body RequestBody body);

    @POST
    Observable<ResponseBean<List<CarEntity>>> getCdllWBiaohui(@Url String url, @Body RequestBody body);

    @POST
    Observable<ResponseBean<List<BaseDataBean>>> getDictKeylistxx(@Url String url, @Body RequestBody body);

    @POST
    Observable<ResponseBean<Object>> getDisasterSituation(@Url String url, @Body RequestBody body);

    @POST(APP + "getDzryData")
    Observable<ResponseBean<List<DzryslEntity>>> getDzryData(@Body RequestBody body);

    @POST
    Observable<ResponseBean<Object>> getDzxxInfo(@Url String url);

    @POST(APP + "getExpert")
    Observable<ResponseBean<List<ZJKtypeBean>>> getExpert();

    @POST(APP + "getFxyj")
    Observable<ResponseBean<Object>> getFxyj(@Body RequestBody body);

    @POST
    Observable<ResponseBean<List<Object>>> getGroupList(@Url String url, @Body RequestBody body);

    @POST(APP + "getHandoverData")
    Observable<ResponseBean<List<HandoverData>>> getHandoverData(@Body RequestBody body);

    @POST(APP + "getHdxxList")
    Observable<ResponseBean<List<HdListData>>> getHdxxList(@Body RequestBody body);

    @POST(APP + "getHydrantFeedback")
    Observable<ResponseBean<List<HydrantFeedbackData>>> getHydrantFeedback(@Body RequestBody body);

    @POST
    Observable<ResponseBean<Object>> getInstructionDetails(@Url String url, @Body RequestBody body);

    @POST
    Observable<ResponseBean<Object>> getInstructionList(@Url String url, @Body RequestBody body);

    @POST(APP + "getJgry")
    Observable<ResponseBean<Object>> getJgry(@Body RequestBody body);

    @POST
    Observable<ResponseBean<Object>> getJgxxBydlm(@Url String url);

    @POST(APP + "getJjbList")
    Observable<ResponseBean<Object>> getJjbList(@Body RequestBody body);

    @POST(APP + "getJqxxList")
    Observable<ResponseBean<PageBean<List<CJXXData>>>> getJqxxList(@Body RequestBody body);

    @POST(APP + "getJxcsList")
    Observable<ResponseBean<List<JxcsEntity>>> getJxcsList(@Body RequestBody body);

    @POST(APP + "getLayerAttributes")
    Observable<ResponseBean<List<LayerDataAttributes>>> getLayerAttributes(@Body RequestBody body);

    @POST
    Observable<ResponseBean<List<MessageEntity>>> getMessageForHistory(@Url String url, @Body RequestBody body);

    @POST(APP + "getPersonInfo")
    Observable<ResponseBean<List<Object>>> getPersonInfo(@Body RequestBody body);

    @POST
    Observable<ResponseBean<List<PersonBiaohuiEntity>>> getRyllWBiaohui(@Url String url, @Body RequestBody body);

    @POST
    Observable<ResponseBean<List<Object>>> getSearchMessage(@Url String url, @Body RequestBody body);

    @POST
    Observable<ResponseBean<List<SentimentListEntity>>> getSentimentList(@Url String url, @Body RequestBody body);

    @POST
    Observable<ResponseBean<Object>> getSeyqxx(@Url String url, @Body RequestBody body);

    @POST
    Observable<ResponseBean<List<SharedFileBean>>> getSharedFiles(@Url String url, @Body RequestBody body);

    @POST
    Observable<ResponseBean<Object>> getSystemConfig(@Url String url, @Body RequestBody body);

    @POST
    Observable<ResponseBean<Object>> getTaskDetails(@Url String url, @Body RequestBody body);

    @POST
    Observable<ResponseBean<List<Object>>> getTaskInstructionList(@Url String url, @Body RequestBody body);

    @POST
    Observable<ResponseBean<Object>> getTaskList(@Url String url, @Body RequestBody body);

    @POST(APP + "getTcBuffer")
    Observable<ResponseBean<List<ZbzySelectEntity>>> getTcBuffer(@Body RequestBody body);

    @POST
    Observable<ResponseBean<PageData<Object>>> getTfsjxx(@Url String url, @Body RequestBody body);

    @POST
    Observable<ResponseBean<List<CarEntity>>> getWaterOfCarWfpList(@Url String url, @Body RequestBody body);

    @POST
    Observable<ResponseBean<Object>> getWaterOfCarZt(@Url String url, @Body RequestBody body);

    @POST
    Observable<ResponseBean<List<WaterPowerInfo>>> getWaterPowerDict(@Url String url);

    @POST(APP + "getWaterSelectList")
    Observable<ResponseBean<List<Object>>> getWaterSelectList(@Body RequestBody body);

    @POST
    Observable<ResponseBean<List<WaterSourceEntity>>> getWaterSourceInfo(@Url String url, @Body RequestBody body);

    @POST
    Observable<ResponseBean<BaseListEntity<WaterSourceEntity>>> getWaterSourceList(@Url String url, @Body RequestBody body);

    @POST(APP + "getWaterSourceList")
    Observable<ResponseBean<List<Object>>> getWaterSourceList(@Body RequestBody body);

    @POST(APP + "getWaterTysyList")
    Observable<ResponseBean<List<Object>>> getWaterTysyList(@Body RequestBody body);

    @POST(XCX + "getXcxBaseJgxx")
    Observable<ResponseBean<List<BaseJgxxBean>>> getXcxBaseJgxx(@Body RequestBody body);

    @POST
    Observable<ResponseBean<List<BaseDataBean>>> getXzqh(@Url String url, @Body RequestBody body);

    @POST(APP + "getYjlddw")
    Observable<ResponseBean<List<YjLddwEntity>>> getYjlddw(@Body RequestBody body);

    @POST(APP + "getZZB")
    Observable<ResponseBean<List<ZzbInfo>>> getZZB();

    @POST(APP + "getZbyQqb")
    Observable<ResponseBean<List<SQInfo>>> getZbyQqb(@Body RequestBody body);

    @POST(APP + "getZqdList")
    Observable<ResponseBean<List<ZqdData>>> getZqdList(@Body RequestBody body);

    @POST
    Observable<ResponseBean<Object>> getZqdt(@Url String url, @Body RequestBody body);

    @POST(APP + "getZzbcllb")
    Observable<ResponseBean<List<ZzbcllbBean>>> getZzbcllb(@Body RequestBody body);

    @POST(APP + "getZzbryList")
    Observable<ResponseBean<List<ZzbRyClInfo>>> getZzbryList();

    @POST
    Observable<ResponseBean<Object>> login(@Url String url, @Body RequestBody body);

    @POST
    Observable<ResponseBean<Object>> logout(@Url String url);

    @POST(APP + "querZbqxlxList")
    Observable<ResponseBean<List<BaseQczblxBean>>> querZbqxlxList();

    @POST(APP + "queryCzzn")
    Observable<ResponseBean<List<CzznData>>> queryCzzn(@Body RequestBody body);

    @POST(APP + "queryDeptList")
    Observable<ResponseBean<List<DeptBean>>> queryDeptList();

    @POST(APP + "queryDeptRyxx")
    Observable<ResponseBean<List<PersonnelBean>>> queryDeptRyxx();

    @POST(APP + "queryDeviceInfo")
    Observable<ResponseBean<List<Object>>> queryDeviceInfo(@Body RequestBody body);

    @POST(APP + "queryDict")
    Observable<ResponseBean<List<SystemDict>>> queryDict(@Body RequestBody body);

    @POST(APP + "queryDocumentInfo")
    Observable<ResponseBean<List<DocumentInfo>>> queryDocumentInfo(@Body RequestBody body);

    @POST(APP + "queryDutyDay")
    Observable<ResponseBean<List<DutyListBean>>> queryDutyDay(@Body RequestBody body);

    @POST(APP + "queryDutyMonth")
    Observable<ResponseBean<List<DutyListBean>>> queryDutyMonth(@Body RequestBody body);

    @POST(APP + "queryDutyPersonList")
    Observable<ResponseBean<List<DutyPersonBean>>> queryDutyPersonList(@Body RequestBody body);

    @POST(APP + "queryEquipmentVehicle")
    Observable<ResponseBean<List<EquipmentVehicleBean>>> queryEquipmentVehicle(@Body RequestBody body);

    @POST(APP + "queryForKnowledgeBase")
    Observable<ResponseBean<HashMap<String, PageEntity<Object>>>> queryForKnowledgeBase(@Body RequestBody body);

    /** 预警信息: warnings published to the user's region, paged (current, size) */
    @POST(APP + "queryEarlyWarningList")
    Observable<ResponseBean<List<ApprovalListEntity>>> queryEarlyWarningList(@Body RequestBody body);

    /** 预警信息: marks one warning invalid (id) */
    @POST(APP + "setEarlyWarningInvalid")
    Observable<ResponseBean<Object>> setEarlyWarningInvalid(@Body RequestBody body);

    /** 案例库: one case with its text and attachments (files under IMSConfig.caseUrl) */
    @POST(APP + "queryCaseLibraryDetail")
    Observable<ResponseBean<CaseLibraryEntity>> queryCaseLibraryDetail(@Body RequestBody body);

    @POST(APP + "queryFreeDocument")
    Observable<ResponseBean<List<FreeDocumentBean>>> queryFreeDocument(@Body RequestBody body);

    @POST(APP + "queryGwList")
    Observable<ResponseBean<List<GwEntity>>> queryGwList(@Body RequestBody body);

    @POST(APP + "queryKeyUnitDetails")
    Observable<ResponseBean<KeyUnitDetailsBean>> queryKeyUnitDetails(@Body RequestBody body);

    @POST(APP + "queryMedicament")
    Observable<ResponseBean<PageData<MedicamentBean>>> queryMedicament(@Body RequestBody body);

    @POST(APP + "queryPerson")
    Observable<ResponseBean<List<PersonnelBean>>> queryPerson(@Body RequestBody body);

    @POST(APP + "queryPoliceStatistics")
    Observable<ResponseBean<List<FljqtjData>>> queryPoliceStatistics(@Body RequestBody body);

    @POST(APP + "querySceneInfo")
    Observable<ResponseBean<List<SceneInfo>>> querySceneInfo(@Body RequestBody body);

    @POST(APP + "querySjzd")
    Observable<ResponseBean<List<DictEntity>>> querySjzd(@Body RequestBody body);

    @POST(APP + "queryTemplate")
    Observable<ResponseBean<List<Template>>> queryTemplate(@Body RequestBody body);

    @POST(APP + "queryWHPDetail")
    Observable<ResponseBean<List<DangerousChemiacalDetailBean>>> queryWHPDetail(@Body RequestBody body);

    @POST(APP + "queryWHPof2List")
    Observable<ResponseBean<PageEntity<DangerousChemiacalBean>>> queryWHPof2List(@Body RequestBody body);

    @POST(APP + "queryWaterSource")
    Observable<ResponseBean<Object>> queryWaterSource(@Body RequestBody body);

    @POST(APP + "queryYuAnDetails")
    Observable<ResponseBean<YuAnDetailsBean>> queryYuAnDetails(@Body RequestBody body);

    @POST(APP + "queryZDDWList")
    Observable<ResponseBean<List<ZDDWBean>>> queryZDDWList(@Body RequestBody body);

    @POST(APP + "queryZqInfo")
    Observable<ResponseBean<List<Object>>> queryZqInfo(@Body RequestBody body);

    @POST(APP + "queryZqxx")
    Observable<ResponseBean<List<CJXXData>>> queryZqxx(@Body RequestBody body);

    @POST
    Observable<ResponseBean<Object>> registerDevice(@Url String url, @Body RequestBody body);

    @POST(APP + "saveBbxx")
    Observable<ResponseBean<Object>> saveBbxx(@Body RequestBody body);

    @POST(APP + "saveDzryData")
    Observable<ResponseBean<Object>> saveDzryData(@Body RequestBody body);

    @POST
    Observable<ResponseBean<String>> saveMessage(@Url String url, @Body RequestBody body);

    @POST(APP + "savePersonBB")
    Observable<ResponseBean<Object>> savePersonBB(@Body RequestBody body);

    @POST(APP + "saveSsdt")
    Observable<ResponseBean<Object>> saveSsdt(@Body RequestBody body);

    @POST(APP + "saveSxh")
    Observable<ResponseBean<Object>> saveSxh(@Body RequestBody body);

    @POST(APP + "saveZzclCdrs")
    Observable<ResponseBean<Object>> saveZzclCdrs(@Body RequestBody body);

    @POST
    Observable<ResponseBean<Object>> searchChatOnlyId(@Url String url, @Body RequestBody body);

    @POST
    Observable<ResponseBean<Object>> searchRoomAndRoomUser(@Url String url, @Body RequestBody body);

    @POST
    Observable<ResponseBean<Object>> sendTtsPlay(@Url String url, @Body RequestBody body);

    @POST
    Observable<ResponseBean<Object>> setInstructionStatus(@Url String url, @Body RequestBody body);

    @POST(APP + "setJqzt")
    Observable<ResponseBean<Object>> setJqzt(@Body RequestBody body);

    @POST(APP + "setReceiverDate")
    Observable<ResponseBean<Object>> setReceiverDate(@Body RequestBody body);

    @POST
    Observable<ResponseBean<Object>> setTaskStatus(@Url String url, @Body RequestBody body);

    @POST
    Observable<ResponseBean<Boolean>> sharedFiles(@Url String url, @Body RequestBody body);

    @POST(APP + "updateCarZt")
    Observable<ResponseBean<Object>> updateCarZt(@Body RequestBody body);

    @POST(APP + "updateClZzZt")
    Observable<ResponseBean<SetCLZTBean>> updateClZzZt(@Body RequestBody body);

    @POST(APP + "updateEquipmentVehicle")
    Observable<ResponseBean<Object>> updateEquipmentVehicle(@Body RequestBody body);

    @POST(APP + "updateHydrant")
    Observable<ResponseBean<Object>> updateHydrant(@Body RequestBody body);

    @POST(APP + "updateLocation")
    Observable<ResponseBean<Object>> updateLocation(@Body RequestBody body);

    @POST(APP + "updateMedicament")
    Observable<ResponseBean<Object>> updateMedicament(@Body RequestBody body);

    @POST
    Observable<ResponseBean<Object>> updatePassword(@Url String url, @Body RequestBody body);

    @POST(APP + "updatePerson")
    Observable<ResponseBean<Object>> updatePerson(@Body RequestBody body);

    @POST
    Observable<ResponseBean<Object>> uploadBiaohuiData(@Url String url, @Body RequestBody body);

    @POST(APP + "uploadDutyPerson")
    Observable<ResponseBean<Object>> uploadDutyPerson(@Body RequestBody body);

    @POST(XCX + "xcxGetAlk")
    Observable<ResponseBean<PageData<Alk>>> xcxGetAlk(@Body RequestBody body);

    @POST(XCX + "xcxGetJgTxl")
    Observable<ResponseBean<ArrayList<Txl>>> xcxGetJgTxl(@Body RequestBody body);

    @POST(XCX + "xcxGetJgxx")
    Observable<ResponseBean<ArrayList<BaseJgxxBean>>> xcxGetJgxx();

    @POST(XCX + "xcxGetJqtjxx")
    Observable<ResponseBean<JqtjData>> xcxGetJqtjxx(@Body RequestBody body);

    @POST(XCX + "xcxGetJqxx")
    Observable<ResponseBean<PageData<ZnzhJqListData>>> xcxGetJqxx(@Body RequestBody body);

    @POST(XCX + "xcxGetJqxxkb")
    Observable<ResponseBean<List<JqxxZqsbData>>> xcxGetJqxxkb(@Body RequestBody body);

    @POST(XCX + "xcxGetLdlq")
    Observable<ResponseBean<LdlqForNetData>> xcxGetLdlq(@Body RequestBody body);

    @POST(XCX + "xcxGetLkywDzyd")
    Observable<ResponseBean<LkywForNet>> xcxGetLkywDzyd(@Body RequestBody body);

    @POST(XCX + "xcxGetRecord")
    Observable<ResponseBean<List<BiaohuiEntity>>> xcxGetRecord(@Body RequestBody body);

    @POST(XCX + "xcxGetSjzd")
    Observable<ResponseBean<List<DictEntity>>> xcxGetSjzd(@Body RequestBody body);

    @POST(XCX + "xcxGetSxhxx")
    Observable<ResponseBean<List<JqSxhData>>> xcxGetSxhxx(@Body RequestBody body);

    @POST(XCX + "xcxGetTkZbZbxx")
    Observable<ResponseBean<List<ZnzhDutyBean>>> xcxGetTkZbZbxx(@Body RequestBody body);

    @POST(XCX + "xcxGetTxl")
    Observable<ResponseBean<ArrayList<Txl>>> xcxGetTxl(@Body RequestBody body);

    @POST(XCX + "xcxGetYak")
    Observable<ResponseBean<ArrayList<Yak>>> xcxGetYak();

    @POST(XCX + "xcxGetZbZbxx")
    Observable<ResponseBean<List<ZnzhDutyBean>>> xcxGetZbZbxx(@Body RequestBody body);

    @POST(XCX + "xcxGetZskCzfa")
    Observable<ResponseBean<ArrayList<Czznzs>>> xcxGetZskCzfa(@Body RequestBody body);

    @POST(XCX + "xcxGetZskFlfg")
    Observable<ResponseBean<ArrayList<Xfflfg>>> xcxGetZskFlfg(@Body RequestBody body);

    @POST(XCX + "xcxGetZtt")
    Observable<ResponseBean<JqxxZttData>> xcxGetZtt(@Body RequestBody body);

    @POST(XCX + "xcxGetjcbg")
    Observable<ResponseBean<List<JqxxFzjcbgData>>> xcxGetjcbg(@Body RequestBody body);

    @POST(XCX + "xcxGetjycg")
    Observable<ResponseBean<JqxxJycgData>> xcxGetjycg(@Body RequestBody body);

    @POST(XCX + "xcxGetlldpxx")
    Observable<ResponseBean<JqxxDpllqdData>> xcxGetlldpxx(@Body RequestBody body);

    @POST(XCX + "xcxGtlldpxqxx")
    Observable<ResponseBean<List<DpllxqzdData>>> xcxGtlldpxqxx(@Body RequestBody body);

    /** 周边可选在线人员、车辆 */
    @POST(Contants.URL_GET_AROUND_SELECT)
    Observable<ResponseBean<List<AroundSelectEntity>>> getAroundSelect(@Body RequestBody body);

    /** 文件上传 (multipart "files", or base64 JSON), answers the stored file ids */
    @POST
    Observable<ResponseBean<List<String>>> uploadFile(@Body RequestBody body, @Url String url);

    /** 预案列表, answered as a page envelope */
    @POST(APP + "queryYuAnList")
    Observable<PageEntity<YuAnBean>> queryYuAnList(@Body RequestBody body);

    /** Plain GET of any JSON (no envelope) */
    @GET
    Observable<Object> commonGet(@Url String url, @QueryMap Map<String, Object> params);
    /** 警情周边可关联的重点单位 (zqid) */
    @POST(APP + "getZddwList")
    Observable<ResponseBean<List<ZDDWBean>>> getZddwList(@Body RequestBody body);

    /** 关联重点单位到警情 (zqid, mhdw_id) */
    @POST(APP + "editGlZddw")
    Observable<ResponseBean<Object>> editGlZddw(@Body RequestBody body);

    /** 预案的联动单位 (ApiPath.ZNZH_ZNZH_GETLDDWBYYAID) */
    @POST
    Observable<ResponseBean<List<ZDDWBean>>> getLddwByYaid(@Url String url, @Body RequestBody body);

    /** 预案的联系电话 (ApiPath.ZNZH_ZNZH_GETYADH) */
    @POST
    Observable<ResponseBean<List<ZDDWBean>>> getYadh(@Url String url, @Body RequestBody body);

    // 重大活动: 报备记录 (hdid, current, size, keyword)
    @POST(APP + "getBbxxList")
    Observable<ResponseBean<List<BbxxData>>> getBbxxList(@Body RequestBody body);

    // 重大活动: 实时动态 (hdid, current, size)
    @POST(APP + "getSsdtList")
    Observable<ResponseBean<List<HdSxxx>>> getSsdtList(@Body RequestBody body);

    // 重大活动: 注意事项已读 (hdid)
    @POST(APP + "saveZysx")
    Observable<ResponseBean<Object>> saveZysx(@Body RequestBody body);

    // 指挥 (ApiPath ZNZH_GETCLJKLB_JCSJ / _SSSJ): the incident's vehicles, base data / live status
    @POST
    Observable<ResponseBean<List<CarMonitoring>>> getCarMonitoring(@Url String url, @Body RequestBody body);

    // 指挥 (ZNZH_GETRYJKLB_JCSJ / ZNZH_GETHCRYJKLB_SSSJ): the incident's people, base data / live fireground data
    @POST
    Observable<ResponseBean<List<PersonMonitoring>>> getPersonMonitoring(@Url String url, @Body RequestBody body);

    // 指挥 (ZNZH_GETZQRYLB_HC): people who may enter (or leave) the fireground
    @POST
    Observable<ResponseBean<List<PersonMonitoring>>> queryInFree(@Url String url, @Body RequestBody body);

    // 指挥 (ZNZH_APP_RYJCHC): people enter / leave the fireground
    @POST
    Observable<ResponseBean<Object>> goInOrOutFree(@Url String url, @Body RequestBody body);

    // 指挥 (ZNZH_ZNZH_PLFSZL): one instruction to several vehicles or people
    @POST
    Observable<ResponseBean<Object>> sendInstructions(@Url String url, @Body RequestBody body);

    // 灾情统计: 灾情点列表 (zqid)
    @POST(XCX + "xcxGetSzdxx")
    Observable<ResponseBean<List<DisasterSituationInfo>>> xcxGetSzdxx(@Body RequestBody body);

    // 灾情统计: 一个灾情点的统计 (zqid, szdid)
    @POST(XCX + "xcxGetSzdxxTj")
    Observable<ResponseBean<List<DisasterSituationInfo>>> xcxGetSzdxxTj(@Body RequestBody body);

    // 灾情统计: 出动力量合计 (zqid)
    @POST(XCX + "xcxGetCdxx")
    Observable<ResponseBean<JqxxCdxxData>> xcxGetCdxx(@Body RequestBody body);

    // 补充信息: 增援力量 of an incident (cf_zqxx_id)
    @POST(APP + "queryReinforceInfo")
    Observable<ResponseBean<List<ReinforceBean>>> queryReinforceInfo(@Body RequestBody body);

    // 补充信息: 新增火场文书
    @POST(APP + "addFreeDocument")
    Observable<ResponseBean<Object>> addFreeDocument(@Body RequestBody body);

    // 补充信息: 新增现场信息
    @POST(APP + "addSceneInfo")
    Observable<ResponseBean<Object>> addSceneInfo(@Body RequestBody body);

    // 补充信息: 新增文电信息
    @POST(APP + "addDocumentInfo")
    Observable<ResponseBean<Object>> addDocumentInfo(@Body RequestBody body);

    // 补充信息: 战评总结 力量调动信息 (zqid)
    @POST(APP + "getZpzjllddxx")
    Observable<ResponseBean<WarReviewInfo>> getZpzjllddxx(@Body RequestBody body);

    // 补充信息: 战评总结 研判结果 (ZNZH_ZQXX_GETZJBG, zqid)
    @POST
    Observable<ResponseBean<ZjbgInfo>> getZjbg(@Url String url, @Body RequestBody body);

    // 补充信息 (ZNZH_ZNZS_GETDZZDXX / ZNZH_APP_SETDZZDXX): 道路/资源中断, list and save
    @POST
    Observable<ResponseBean<Object>> getDzzdxx(@Url String url, @Body RequestBody body);

    @POST
    Observable<ResponseBean<Object>> setDzzdxx(@Url String url, @Body RequestBody body);

    // 突发事件 (ZNZH_ZNZH_GETTFSJ / ZNZH_ZNZH_GETTFSJDICT / ZNZH_BUZ_INSERTTFSJ): list, types, save
    @POST
    Observable<ResponseBean<Object>> getTfsj(@Url String url, @Body RequestBody body);

    @POST
    Observable<ResponseBean<Object>> getTfsjDict(@Url String url, @Body RequestBody body);

    @POST
    Observable<ResponseBean<Object>> insertTfsj(@Url String url, @Body RequestBody body);

    // 受灾点 (ZNZH_ZNZH_GETRESCUE): rescue teams of an incident
    @POST
    Observable<ResponseBean<Object>> getRescue(@Url String url, @Body RequestBody body);

    // 资源中断 (ZNZH_APP_GETZBCZXX): villages and towns around a point (x, y, range) or by ids
    @POST
    Observable<ResponseBean<Object>> getZbczxx(@Url String url, @Body RequestBody body);
    /** 警情编辑保存 (id and the edited fields) */
    @POST(APP + "saveZqxx")
    Observable<ResponseBean<Object>> saveZqxx(@Body RequestBody body);

    /** 人工受警: the acceptance notes (zqclyj) of a voice alarm (id) */
    @POST(APP + "postProcessor")
    Observable<ResponseBean<Object>> postProcessor(@Body RequestBody body);

    /** 车辆指令下达: vehicle states of a dispatch (cars, stateList, indexes, cjId, zxbh) */
    @POST(APP + "updateStatus")
    Observable<ResponseBean<Object>> updateStatus(@Body RequestBody body);
}
