/*
 * Represents one push-notification setting row and gives its view type to a multi-item list
 * adapter through MultiItemEntity.getItemType. settingsForm chooses the row layout, while the
 * name, value, remark and question-mark fields carry the row's text and state. The static
 * TYPE_PUSH_SWITCH and TYPE_PUSH_INPUT values, 1 and 2, match the item types that getItemType
 * returns for switch and input rows.
 */
package com.norverio.common.net.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PushSettingBean implements MultiItemEntity {
    /**
     * 开关类型
     */
    public static int TYPE_PUSH_SWITCH = 1;

    /**
     * 输入类型
     */
    public static int TYPE_PUSH_INPUT = 2;


    /**
     * questionMarkType ： 0（显示问号）  、1（隐藏问号）
     */
    private int isShowQuestionMark;

    /**
     * Help text for the question mark, shown or hidden according to isShowQuestionMark, where 0
     * means show per that field's comment.
     */
    private String questionMark;
    /**
     * 备注信息
     */
    private String remark;
    /**
     * 1：开关 2：输入框 3：电话号码 后端加的
     * <p>
     * settingsForm ：0(版本区分), 1(开关), 2(输入框)
     */
    private int settingsForm;
    /**
     * settingsNameType ：1(电话),2(邮箱),3((短信通知接受者)) 4(推送内容知接受者) 6(异常停机)等
     */
    private String settingsName;
    /**
     * 标识
     */
    private int settingsType;
    /**
     * 备注 1:开启 0:关闭
     * <p>
     * settingsValueType ：0（关闭）、1（开启）
     */
    private String settingsValue;

    public int getIsShowQuestionMark() {
        return isShowQuestionMark;
    }

    public void setIsShowQuestionMark(int isShowQuestionMark) {
        this.isShowQuestionMark = isShowQuestionMark;
    }

    public String getQuestionMark() {
        return questionMark;
    }

    public void setQuestionMark(String questionMark) {
        this.questionMark = questionMark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSettingsForm() {
        return settingsForm;
    }

    public void setSettingsForm(int settingsForm) {
        this.settingsForm = settingsForm;
    }

    public String getSettingsName() {
        return settingsName;
    }

    public void setSettingsName(String settingsName) {
        this.settingsName = settingsName;
    }

    public int getSettingsType() {
        return settingsType;
    }

    public void setSettingsType(int settingsType) {
        this.settingsType = settingsType;
    }

    public String getSettingsValue() {
        return settingsValue;
    }

    public void setSettingsValue(String settingsValue) {
        this.settingsValue = settingsValue;
    }

    @Override
    public int getItemType() {
        // Maps settingsForm 0 to 1, so a version-distinction row renders with the switch layout.
        // The values 1 and 2 pass through, so 2 yields input type 2. Any other value, such as 3,
        // is returned unchanged, so the adapter must also handle that type.
        return settingsForm == 0 ? 1 : settingsForm;
    }
}
