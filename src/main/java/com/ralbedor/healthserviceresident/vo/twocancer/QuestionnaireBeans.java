/*
 * Questionnaire as read back: a title, description and list of QuestionsDTO, each question holding
 * its options as QuestionDetailEntity items. Only two values are writable, a question's
 * answerConent and an option's isSelect, so a user's answers are recorded on these objects in
 * place while everything else stays fixed.
 */
package com.ralbedor.healthserviceresident.vo.twocancer;

import java.io.Serializable;
import java.util.List;

public class QuestionnaireBeans implements Serializable {
    /**
     * getQuestions returns this list itself, so changes made to its items stay on this object.
     */
    private List<QuestionsDTO> questions;
    private String description;
    private String title;

    public List<QuestionsDTO> getQuestions() {
        return questions;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public static class QuestionsDTO implements Serializable {
        private String subject;
        private int isRight;
        /**
         * score is a double here, while SubQuestionnaireParams.QuestionsDTO keeps score and type
         * as strings.
         */
        private double score;
        private int type;
        private String answerConent;
        /**
         * The options list is null when never written; getQuestionDetailEntities returns it as is.
         */
        private List<QuestionDetailEntity> questionDetailEntities;
        private String questionId;

        public String getSubject() {
            return subject;
        }

        public int getIsRight() {
            return isRight;
        }

        public double getScore() {
            return score;
        }

        public int getType() {
            return type;
        }

        public String getAnswerConent() {
            return answerConent;
        }

        public void setAnswerConent(String answerConent) {
            this.answerConent = answerConent;
        }

        public List<QuestionDetailEntity> getQuestionDetailEntities() {
            return questionDetailEntities;
        }

        public String getQuestionId() {
            return questionId;
        }

    }

    public static class QuestionDetailEntity implements Serializable {
        /**
         * isSelect and isAnswer are ints defaulting to 0; only isSelect has a setter.
         */
        private int isSelect;
        private String optionTag;
        private String optionItem;
        private int isAnswer;
        private String id;

        public int getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(int isSelect) {
            this.isSelect = isSelect;
        }

        public String getOptionTag() {
            return optionTag;
        }

        public String getOptionItem() {
            return optionItem;
        }

        public int getIsAnswer() {
            return isAnswer;
        }

        public String getId() {
            return id;
        }
    }
}
