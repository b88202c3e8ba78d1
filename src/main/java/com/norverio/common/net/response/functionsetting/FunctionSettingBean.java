package com.norverio.common.net.response.functionsetting;

import java.util.List;

/**
 * The plant's function settings: each function's on/off state and the intelligent strategies to
 * choose from, with the one in use.
 */
public class FunctionSettingBean {
    private int intelligenceStrategyMode;
    private List<IntelligenceStrategy> intelligenceStrategyList;
    private List<FuncSetting> funcSettingList;

    public int getIntelligenceStrategyMode() {
        return intelligenceStrategyMode;
    }

    public List<IntelligenceStrategy> getIntelligenceStrategyList() {
        return intelligenceStrategyList;
    }

    public List<FuncSetting> getFuncSettingList() {
        return funcSettingList;
    }

    public static class IntelligenceStrategy {
        private int strategyId;
        private String name;
        private String content;
        private int userCount;

        public int getStrategyId() {
            return strategyId;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public int getUserCount() {
            return userCount;
        }
    }

    /**
     * One function: the key sent to switch it, its name and description, and onOff 1 on, 0 off.
     */
    public static class FuncSetting {
        private String funcSettingKey;
        private String funcSettingName;
        private String remark;
        private int onOff;

        public String getFuncSettingKey() {
            return funcSettingKey;
        }

        public String getFuncSettingName() {
            return funcSettingName;
        }

        public String getRemark() {
            return remark;
        }

        public int getOnOff() {
            return onOff;
        }

        public void setOnOff(int onOff) {
            this.onOff = onOff;
        }
    }
}
