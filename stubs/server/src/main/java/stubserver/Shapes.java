// Part of the stand-in for the app's backend server: the field lists of the response beans the app
// parses with Gson, used to send EVERY field (empty string / 0 / false / [] instead of null).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Shape DSL: comma separated fields. "name" = String, "name:I" Int/Long, "name:D" Double/Float,
 * "name:B" Boolean, "name[X]" list of shape X, "name{X}" object of shape X, "=v" gives a default.
 * Where two beans share a field name with different number/string types the number default is
 * used, which Gson reads into either.
 */
final class Shapes {
    private Shapes() {}

    private static final Map<String, String> DEF;
    static {
        Map<String, String> m = new HashMap<>();
        m.put("Page", "page:I,pageNum:I,totalNum:I,totalPage:I");
        m.put("User", "staffId,account,password,accId,userScoreSum:I,headImage,nickName,desc,sex,age,birthday,interest,job,govDuty,homeTown,partyName,partyState,branchNo,isPartyBatch,liveNow,closeTime,staffName,status,key,isPush,token,isAnchor,fromType,userType,enterpriseId,userRole,userPositionMark,postName,joinPartyTime,joinPartyTimeStr,cardNum,department,departmentNo,staffPosition,staffPositionName,staffPhone,workUnit,staffLevelMark,serviceSpecialties,serviceStartTime,serviceFinishTime,termerId,promise,staffType,address,homeUtterance");
        m.put("Book", "channelId,level,bookInfos[Book],secondSortName,coverTagPicUrl2,bookId:I,columnId:I,bookType,entityBalance,recommend,announcerName,isSerialize,authorId,channelTagName,cpId,author,readNum:I,ncxUrl,phoneIndexShowNum:I,name,logoUrl2,layout:I,isbn,cpName,keyWords,grade,columnName,chargeFee:I,longIntro,content_type,totalChapters:I,downType,firstSortId:I,editorRecommend,coverTagPicUrl,allowDownload,logoUrl,wordCount:I,isEpbook,shortIntro,isFree,tagName,firstSortName,isFinished,allowComment,contentTagName,padIndexShowNum:I,chargeType,totalVolumes:I,secondSortId:I,firstChapterId:I,type:I,picUrl,backColor,subSortList[Book],sortId:I,parentId:I,coverUrl,ncUrl");
        // points shop
        m.put("Goods", "goodsId:I,goodsName,goodsPhoto,goodsScore:D,restNum:I");
        m.put("GoodsDetail", "goodsId:I,goodsInfo,goodsName,goodsPhoto,goodsScore:D,restNum:I,userScore:D");
        m.put("GoodsType", "goodsNum:I,typeId:I,typeName,goodsList[Goods]");
        m.put("ShopHome", "userScore:D,typeList[GoodsType]");
        m.put("MoreGoods", "userScore:D,goodsList[Goods]");
        m.put("Order", "createTime,exchangeNo,finishTime,goodsName,goodsPhoto,goodsScore,orderNo,orderStatus,consigneeAddress,consigneeName,courierNo,deliveryTime,expressName,linkPhone,orderType:I");
        m.put("SignResult", "sign_rst,sign_status:I,userName");
        m.put("OrderReturn", "exchangeNo,orderId:I,sign_rst,sign_status:I");
        m.put("ScoreDetail", "score:D,title,createTime");
        m.put("ScoreHistory", "goodsName,goodsPhoto,score:D,orderId:I,orderType:I,status:I");
        // user centre
        m.put("OpenParty", "list[OpenItem],header{OpenHeader}");
        m.put("OpenItem", "deptName,hasFile,htmlUrl,id:I,isTop,publishTime,score:D,dept_id:I,name,rank:I,isUser,title");
        m.put("OpenHeader", "dept_id:I,isUser,name,rank:I,score:D");
        m.put("Version", "descInfo,enterpriseId,fileUrl,hasNewVersion=n,isForce,isReleased,isTest,sizeInfo,sysType,versionCode,versionCode2,versionId:I");
        m.put("PostalDetails", "staffPosition,staffPositionName,partyName,education,joinPartyTimeStr,nation,birthday,deptName,staffName,partyState");
        m.put("ScoreItem", "have_detail:I,name,sourceName,createTime,seasonExplain,score:D,type:I");
        m.put("PostScore", "totalScore:D,scoreList[ScoreItem],list[ScoreItem],pageObject{Page},extra{ScoreExtra}");
        m.put("ScoreExtra", "basicScore:I,extraScore:I,xxqgScore{Xxqg}");
        m.put("Xxqg", "xxqgScoreList[ScoreItem],xxqgTotalScore:I");
        m.put("CreditsLog", "activityName,score:D");
        m.put("Rank", "isUser,id,name,account,staff_name,rank:I,sysName,score:D,staffName,userRank:I");
        m.put("AccRanking", "qryStatus:I,header{AccRanking},id,account,staff_name,rank:I,systemRank:I,list[Rank],name,partyBranchName,partyBranchRank:I,partyOrganizationName,partyOrganizationRank:I,score:I,userInfo{RankUser},partyBranchList[Rank],partyOrganizationList[Rank]");
        m.put("RankUser", "name,partyBranchName,partyBranchRank:I,partyOrganizationName,partyOrganizationRank:I,score:D");
        m.put("PersonalInfo", "link_man,link_adress,name,phone");
        m.put("PushData", "applyId:I,controlName,controlStatus:I,flowInfos[Flow],reason");
        m.put("Flow", "flowName,flowStatus:I,flowType:I,sortNum:I");
        m.put("PushChange", "applierName,applierPhone,content,picUrls");
        m.put("MyDeclare", "list[Declare],msg");
        m.put("Declare", "declareContent,declareName,declareStatus:I,declareTime,declareType,deptId,id:I,imgUrl,integralId,integralScore:I,isDel,refuseCause,staffId:I,staffName");
        m.put("Honor", "createTime,honorExplain,honorName,honorUrl,id,userId");
        m.put("VideoList", "courseDO{CourseDO},sectionCourseDOList[Section]");
        m.put("CourseDO", "classifyId:I,columnid:I,classTypeName,courseBrief,courseName,coverUrl,createTime,createUserId:I,enterpriseId:I,id:I,isDel,videoUrl,video_length:I");
        m.put("Section", "appFileUrl,courseId:I,coverUrl,createTime,createUserId:I,enterpriseId:I,id:I,lecturer,lasttime:N,isDel,isPdf,page:I,sectionName,videoUrl,webFileUrl,video_length:I,play:B");
        m.put("StudyRecord", "list[StudyRecordItem]");
        m.put("StudyRecordItem", "coverUrl,id:I,name,chapterIndex:I,percent");
        // chat, comments, forum, notes
        m.put("YellowPage", "url");
        m.put("AddressBook", "groupList[AbGroup],lastTimeStamp:I");
        m.put("AbGroup", "groupId:I,addressBookList[Contact],isDelete,name,sortNum:I,level:I,companyId:I,isFinal");
        m.put("Contact", "accId,address,contactId,contactName,email,groupId:I,isBlack,isDelete,mobileNumber,organization,phoneNumber,position,sex:I,sortNum:I,userHead,userId,userPositionMark,groupPosition:I,postCode");
        m.put("GroupTree", "dataType:I,epId:I,groupId:I,isDelete,groupName,levelNum:I,parentId:I,sortNum:I,list[GroupTree]");
        m.put("Comment", "commentDtoListDto[Comment],commentId,commentType:I,commentUserAccount,commentUserHeadImage,commentUserId:I,commentUserNickName,content,createTime:I,isFinal,objId:I,replyCommentId:I,replyCommentUserAccount,replyCommentUserHeadImage,replyCommentUserId,replyCommentUserNickName,type:I");
        m.put("CommentCount", "collectNum:I,commentNum:I");
        m.put("AboutMe", "num:I");
        m.put("MeComment", "commentId,commentUserAccount,commentUserHeadImage,commentUserId,commentUserNickName,content,createTime:I,topicId,topicContent,topicImgList,topicNickName,authorRole");
        m.put("MessageBean", "page{Page},msgsViewsList[Msg]");
        m.put("Msg", "account,addressUrl,appointments,author,bookId:I,books,createTime,detail,endTime,endTime2,handerId:I,isRead,lastMsgTime,level:I,modifyTime,msgContent,msgId:I,msgImgUrl,msgType,msgViewId:I,position,sendStartTime:I,shortMsg,sortNum:I,startTime,startTime2,status,thirdEnterpriseId:I,title,writeSource");
        m.put("TopicColumn", "pageDto{Page},contentList[Topic]");
        m.put("Topic", "type:I,authorHeaderImage,authorName,commentNum,content,id,imageList,publishTime,autorRole,imageSizeList,authorId,isZan:B,isTop:B,showMore:I");
        m.put("StudyNote", "haveLike:I,isRelease:I,pageObject{Page},studyNotesList[Note]");
        m.put("Note", "content,createTime,createTimeStamp:I,enterpriseId:I,headImgUrl,id:I,isLike:I,isStick:I,isUser:I,likeCount:I,name,photoUrls,replyCount:I,replySubjectId:I,replyUserId:I,replyUserName,score:I,tag,type:I,userId:I,showMore:I");
        m.put("NoteDetail", "haveLike:I,replyList[Note],studyNotesInfo{Note}");
        m.put("Tags", "tagList[Tag]");
        m.put("Tag", "name,value");
        // study: trainings, books, courses
        m.put("TrainIndex", "cid,moduleList[Module]");
        m.put("Module", "isChecked:B,name,type:I,blackColor");
        m.put("Banner2", "bannerId:I,bannerName,bookId:I,books[Book],channelId:I,content,imgUrl,isTrain:I,isVote,level,recommendBooks,trainId:I,type,voteId:I");
        m.put("TrainPage", "trainList[Train],examList[Train],currentPage:I,pageSize:I,totalNum:I,totalPage:I");
        m.put("Train", "subTitle,type,trainId:I,name,shortIntro,longIntro,coverImg1,chapterNum:I,hasExam,hasComment,learnerNum:I,endTime:I,hasStudy,createTime:I,lecturerName,trainType:I,typeName,evaluationId:I,title,examItemNum:I,score:I,userNum:I,limitTime:I,coverImg,handPaperTime:I,rightNum:I,userScore:I,usedTime:I,examRepeatFlag,chapterEvaluaList[Chapter],joinedExam:B,passScore:I,percent:I,examUserNum:I,examTotalNum:I,wrongNum:I,noNum:I,studyTime,chapterId,itemTypes:I");
        m.put("Chapter", "trainId:I,evaluationId:I,chapterId:I,name,shortIntro,coverImg1,score:I,passScore:I,userScore:I,percent:I,chapterNum:I,learnerNum:I,endTime:I,examUserNum:I,examTotalNum:I,wrongNum:I,noNum:I,examRepeatFlag");
        m.put("BookTypeList", "bookInfoList[Book],page{Page}");
        m.put("OfficeDoc", "documentId,fileId,fileUrl,isImportant,isRead,orderNum,pages:I,pdfUrl,title");
        m.put("SonBean", "list[PLSF],pageObject{Page}");
        m.put("PLSF", "columnId:I,columnName,displayNum,sequence:I,courseList[PLSF],bookList[PLSF],classifyId:I,author,bookId:I,logoUrl,name,columnid:I,courseBrief,courseName,coverUrl,createTime,createUserId:I,enterpriseId:I,id:I,isDel,videoUrl,video_length:I,sectionName,type:I");
        m.put("ItemList", "list[Item],pageObject{Page}");
        m.put("Item", "classifyId:I,columnid:I,courseBrief,courseName,coverUrl,createTime,createUserId:I,enterpriseId:I,id:I,isDel,videoUrl,video_length:I,bookId:I,logoUrl,name,shortIntro");
        m.put("CourseSubject", "courseIds,createTime,createUserId:I,enterpriseId:I,id:I,imgUrl,isDel,name");
        m.put("BookBanner", "list[IdImg],pageObject{Page}");
        m.put("IdImg", "id:I,imgUrl");
        m.put("ClassifyVideo", "list[CourseType]");
        m.put("CourseType", "courseTypeDOList[CourseType],createTime,createUserId:I,enterpriseId:I,id:I,name,sort:I,countCourse:I,courseDOList[CourseType],imgUrl,primaryId:I,classifyId:I,columnid:I,courseBrief,courseName,coverUrl,isDel,videoUrl,video_length:I");
        // target / task dashboards
        m.put("Bean", "deptId:I,deptName,doneStatus,fourTarget,nodeId,planDoneTime,nodesName,notSubmitNode:I,redLampNum:I,submitNode:I,totalSubmitNode:I,threeTarget,submitRatio:D,dutyDeptName,dutyLeader");
        m.put("RedDetail", "list[Bean],pageObject{Page}");
        m.put("PartyBeanList", "countyNodesDoneRatioList[Bean],countyNodesRedLampRankingList[Bean],townsNodesDoneRatioList[Bean],townsNodesRedLampRankingList[Bean]");
        m.put("ThreeTargetMenu", "threeTarget");
        m.put("ThreeTargetDetail", "list{TargetList},ratio{Ratio}");
        m.put("TargetList", "list[Target],pageObject{Page}");
        m.put("Target", "deptId:I,deptName,fourTarget,nodesName,doneTime,planDoneTime,threeTarget,dutyLeader,dutyDeptName");
        m.put("Ratio", "notSubmitNode:I,submitNode:I,submitRatio:I,totalSubmitNode:I");
        m.put("Supervision", "deptId:I,deptName,deptNotDoneRatio:I,deptNotFeedBackNum:I,deptNotFeedbackNum:I,deptOutTimeNum:I,deptSuperviseTotalNum:I,disposeEndTime,disposeResult,disposeStartTime,disposeTime,notDoneRatio:I,notFeedbackNum:I,outTimeNum:I,rectifyIdea,superviseCause,superviseTime,superviseTotalNum:I");
        m.put("SuperviseItem", "deptId:I,disposeTime,enterpriseId,id:I,isDel,rectifyIdea,status,superviseCause,superviseTime,yearId");
        m.put("ProcessManager", "deptId:I,deptName,deptRatio:I,notSubmitNode:I,submitNode:I,submitRatio:I,targetOneTarget,totalNode:I,dutyDeptName,dutyLeader");
        m.put("NodeUnit", "createTime,doneDescription,enterpriseId,id:I,isDel,lampStatus,nodesName,planDoneTime,realityDoneTime,sort,submitStatus,targetId,targetName,updateTime,workStatus");
        m.put("Category", "type,name,totalNum:I,isCheck:B");
        m.put("DeductDetail", "list[Deduct],pageObject{Page}");
        m.put("Deduct", "type,deductProject,deductReason,deductScore,deductTime,deptName,disposeResult,disposeTime,findItem,findTime,fourTarget,lampStatus,nodesName,planDoneTime,problemItem,superviseCause,superviseTime,dutyDeptName,dutyLeader");
        m.put("YearGrade", "addScore:D,courseManageScore:D,democraticAppraisalScore:D,deptGroupId,deptId:I,deptName,enterpriseId,finalScore:D,id:I,isDel,orderAssess,status,subtractScore:D,yearId,yearTargetScore:D,progress:I");
        m.put("GradeGroup", "deptList[YearGrade],deptNum:I,propertyId:I,propertyName,yearGradeDOList[YearGrade]");
        m.put("GradeDetail", "assessDeptId,createTime,dutyDeptId,enterpriseId,id:I,isAdd,isValid,project,projectId,reason,score,sourceId,targetName,type,yearId");
        // bulletins, activities, votes, papers, banners, notices
        m.put("BulletinPage", "list[Bulletin],pageObject{Page}");
        m.put("Bulletin", "deptName,hasFile,htmlUrl,id:I,isTop,publishTime,pushTime,title,isStick:I,pushDeptName,staffName,infoType:I,plainText");
        m.put("LiabilityDetail", "liabilityDO{LiabilityDO},msg");
        m.put("LiabilityDO", "htmlUrl,signStatus:I");
        m.put("Msg1", "msg");
        m.put("PartyWorld", "pageObject{Page},list[Schedule]");
        m.put("Schedule", "title,icon:I,beginTime,endTime,content,id:I,name,scheduleType:I,address,type:I");
        m.put("PartyActs", "list[PartyAct],pageObject{Page}");
        m.put("PartyAct", "id:I,title,address,beginTime,endTime,type,htmlUrl");
        m.put("Commends", "pageObject{Page},list[Commend],extra{CommendExtra}");
        m.put("Commend", "rank:I,staffName,deptName,score:I,title:I");
        m.put("CommendExtra", "myRank{MyRank}");
        m.put("MyRank", "deptName,id:I,rank:I,score:I,staffName,title:I");
        m.put("Voluntary", "list[VolItem],pageObject{Page}");
        m.put("VolItem", "activityName,activityStatus:I,address,beginTime,endTime,htmlUrl,id:I");
        m.put("Wish", "list[Wish],activityId:I,actUserId:I,activityName,activityStatus,createTime,linkManName,linkManPhone,age:I,actStatus:I,masterName");
        m.put("VoteList", "activityVoting[Vote]");
        m.put("Vote", "coverPhoto,createTime,dandomShow:I,endTime,epId:I,id:I,isDelete,modifyTime,startTime,title,vote:B,voterCount:I,voterId,voterVoteTime,votingDescription,votingFashion:I,votingLimit:I,votingShow:I,votingStatus:I,votingType:I,votingTypeNum:I,isSubmit:I,state,score:D,url");
        m.put("VoteDetail", "id,isVote:B,introduce,totalVoting,votingFileThum,votingFileUrl,votingName");
        m.put("OnlineExam", "list[Paper],pageObject{Page}");
        m.put("Paper", "beginTime,endTime,examUrl,id:I,isSubmit:I,paperStatus:I,score:D,title");
        m.put("BannerList", "list[BannerData]");
        m.put("BannerData", "bannerId:I,bannerName,courseId:I,imgUrl,type,courseSubjectId:I,content,bookSubjectId:I,bookId:I,newsTitle");
        m.put("Notify", "extra{UnRead},pageObject{Page},list[NotifyItem]");
        m.put("UnRead", "unReadCount:I");
        m.put("NotifyItem", "hasFile,htmlUrl,id,isRead,publishTime,title");
        m.put("Writtens", "pageObject{Page},list[Written]");
        m.put("Written", "voiceUrl,id,unitNames,content,createTime");
        m.put("Unit", "deptId,linkPhone,name,FirstName,isCheck:B");
        m.put("Headlines", "list[Headline]");
        m.put("Headline", "contentType:I,htmlUrl,id:I,imgUrl,title,publishTime");
        m.put("NewsPage", "list[News],extra{NewsExtra},pageObject{Page}");
        m.put("NewsExtra", "studyNotes[News]");
        m.put("News", "list[News],newsClassifyDO{News},app_html_url,appHtmlUrl,classifyId:I,contentUrl,coverUrl,createTime,createUserId:I,enterpriseId:I,htmlUrl,id:I,isDel,templateType,title,type,videoUrl,classifyName,deptId:I,newsCount,source,isStick,commentNum,types:I,extraType:I,isNews:I=1,deptName,oneTarget,twoTarget,threeTarget,fourTarget,doneTime,dutyDeptName,dutyLeader");
        m.put("Bubbles", "list[Bubble]");
        m.put("Bubble", "id:I,msgTitle");
        m.put("TopYearTarget", "assessDeptId,assessDeptName,createTime,dataSource,deptId,deptName,doneTime,dutyLeaderId,enterpriseId,fiveTarget,fourTarget,id:I,isDel,oneTarget,planPrice,pointLast,setGist,sixTarget,sort,status,targetPrice,threeTarget,twoTarget,updateTime,yearId,dutyDeptName,dutyLeader");
        // book reader
        m.put("BookRack", "page{Page},readBookList[RackItem]");
        m.put("RackItem", "author,bookId,bookName,bookType,chapterId:I,chapterIndex:I,chapterName,contentType,coverTagPicUrl,coverTagPicUrl2,cpName,createTime:I,id,isOnline,logoURL,ncxUrl,hasShowSelect:B,hasSelectBook:B");
        m.put("BookContent", "chapterId:I,chapterName,content,isFree,nextChapterId:I,nextChapterName,prevChapterId:I,prevChapterName,wordsCount:I");
        m.put("Download", "fileSize,fileType,url");
        // cadre assessment, questionnaires, documents
        m.put("AssessAll", "candidates[Judge],deLists[Question],jiLists[Question],lianLists[Question],nengLists[Question],qinLists[Question]");
        m.put("Judge", "candidateId,candidateName,userId,userName,userHead");
        m.put("Question", "assessId:I,contentTitle,id:I,isSubmit=n,optionDOS[Option]");
        m.put("Option", "assessId:I,contentId:I,id:I,judgeDOList[Judge],optionName,optionScore:I");
        m.put("AssessProjects", "list[AssessProject]");
        m.put("AssessProject", "assessDegree,assessDescribe,assessTitle,assessType,assessYear,createTime,creatorDeptId:I,creatorId:I,deadline,id:I,isDelete,submitStatus,updateTime,serverUrl");
        m.put("AssessNotice", "noticeContent");
        m.put("AssessSpecial", "serverUrl");
        m.put("Questionnaire", "childQuestionnaires,crowdInfo,id,imgUrl,introduction,isBuy,isExperience,parentId:I,price:I,questionnaireItemInfo,questionnaireItemInfos,questionnaireUserInfo{QUser},sortNum:I,status,tagId:I,title,type:I,beginTime,endTime");
        m.put("QUser", "isFinish");
        m.put("QDetail", "isModify=n,questInfo{QInfo},requestTime:I,total:I");
        m.put("QInfo", "childQuestionnaires,crowdInfo,id:I,imgUrl,introduction,isBuy,isExperience,parentId:I,price:I,questionnaireItemInfo,questionnaireItemInfos[QItem],questionnaireUserInfo{QUser},sortNum:I,status,tagId:I,title,type:I,beginTime,endTime");
        m.put("QItem", "id:I,itemType,maxLength:I,optionSelectedInfos[QSel],questionnaireItemOptionInfos[QOpt],title");
        m.put("QSel", "answer_content,file_type,item_type,optionId");
        m.put("QOpt", "id,option_content,score:I,sortNum:I,isSelect:B");
        m.put("SubmitResult", "status,tip");
        m.put("ReadResult", "sign_rst,sign_status:I");
        DEF = Collections.unmodifiableMap(m);
    }

    static boolean has(String shape) { return DEF.containsKey(shape); }

    /** Copies the shape's fields from src (coercing types), filling every missing one. */
    static JsonObject fill(String shape, JsonObject src) { return fill(shape, src, 0); }

    static JsonArray fillAll(String shape, Iterable<JsonObject> src) {
        JsonArray a = new JsonArray();
        for (JsonObject o : src) a.add(fill(shape, o));
        return a;
    }

    private static JsonObject fill(String shape, JsonObject src, int depth) {
        String def = DEF.get(shape);
        if (def == null) throw new IllegalArgumentException("no shape " + shape);
        if (src == null) src = new JsonObject();
        JsonObject out = new JsonObject();
        for (String f : def.split(",")) {
            String dflt = null;
            int eq = f.indexOf('=');
            if (eq > 0) { dflt = f.substring(eq + 1); f = f.substring(0, eq); }
            char kind = 'S';
            String name = f, sub = null;
            int b = f.indexOf('['), c = f.indexOf('{'), k = f.indexOf(':');
            if (b > 0) { kind = '['; name = f.substring(0, b); sub = f.substring(b + 1, f.length() - 1); }
            else if (c > 0) { kind = '{'; name = f.substring(0, c); sub = f.substring(c + 1, f.length() - 1); }
            else if (k > 0) { kind = f.charAt(k + 1); name = f.substring(0, k); }
            JsonElement v = src.get(name);
            if (v != null && v.isJsonNull()) v = null;
            switch (kind) {
                case '[': {
                    JsonArray a = new JsonArray();
                    if (v != null && v.isJsonArray()) {
                        for (JsonElement e : v.getAsJsonArray()) {
                            a.add(e.isJsonObject() && depth < 6 ? fill(sub, e.getAsJsonObject(), depth + 1) : e);
                        }
                    }
                    out.add(name, a);
                    break;
                }
                case '{':
                    if (v != null && v.isJsonObject()) out.add(name, fill(sub, v.getAsJsonObject(), depth + 1));
                    else if (depth < 2) out.add(name, fill(sub, new JsonObject(), depth + 1));
                    break;
                case 'I': case 'D': {
                    double d = dflt == null ? 0 : Double.parseDouble(dflt);
                    if (v != null && v.isJsonPrimitive()) {
                        try { d = v.getAsJsonPrimitive().isBoolean() ? (v.getAsBoolean() ? 1 : 0) : Double.parseDouble(v.getAsString().trim()); }
                        catch (NumberFormatException ignored) { /* keep default */ }
                    }
                    out.add(name, kind == 'I' ? new JsonPrimitive(Math.round(d)) : num(d));
                    break;
                }
                case 'N': // a value the app reads as "not set" when it is absent: left out until set
                    if (v != null) out.add(name, v);
                    break;
                case 'B': {
                    boolean x = "true".equals(dflt);
                    if (v != null && v.isJsonPrimitive()) {
                        String s = v.getAsString();
                        x = "true".equals(s) || "y".equals(s) || "1".equals(s);
                    }
                    out.addProperty(name, x);
                    break;
                }
                default:
                    if (v == null) out.addProperty(name, dflt == null ? "" : dflt);
                    else if (v.isJsonPrimitive()) {
                        JsonPrimitive p = v.getAsJsonPrimitive();
                        out.add(name, p.isNumber() ? num(p.getAsDouble()) : p);
                    } else out.addProperty(name, v.toString());
            }
        }
        return out;
    }

    /** Whole numbers go out without a ".0" so Gson can read them into Int and Long fields too. */
    static JsonPrimitive num(double d) {
        return d == Math.rint(d) && Math.abs(d) < 9e15 ? new JsonPrimitive((long) d) : new JsonPrimitive(d);
    }
}
