package com.quavifen.jiaotongketang.bean;

import java.util.List;

/**
 * One home page floor: a profession with its sub-professions and some of its courses. Field names
 * are the JSON keys.
 */
public class FloorBean {

    private String ProfessionId;
    private String ProfessionName;
    private List<ProfessionItemBean> ProfessionItem;
    private List<CourseBean> CourseList;

    public String getProfessionId() {
        return ProfessionId;
    }

    public String getProfessionName() {
        return ProfessionName;
    }

    public List<ProfessionItemBean> getProfessionItem() {
        return ProfessionItem;
    }

    public List<CourseBean> getCourseList() {
        return CourseList;
    }

    /**
     * A sub-profession shown in the floor's strip.
     */
    public static class ProfessionItemBean {
        private String ProfessionId;
        private String ProfessionName;

        public String getProfessionId() {
            return ProfessionId;
        }

        public String getProfessionName() {
            return ProfessionName;
        }
    }
}
