/*
 * Submission payload for questionnaire answers: a classify number, user and organ ids, an
 * alreadyAnswer flag, a total score and a list of QuestionsDTO items, each with its question id
 * and chosen options as QuestionDetailEntitiesDTO values of questionInfoId and optionItem. A
 * caller builds the nested DTOs with their setters, attaches them with setQuestionDetailEntities
 * and setQuestions, then sets the top-level values. Outside the nested questions, only
 * alreadyAnswer can be read back; classify, userId, organId, totalScore and the question list are
 * write-only.
 */
package com.ralbedor.healthserviceresident.vo.twocancer;

import java.io.Serializable;
import java.util.List;

public class SubQuestionnaireParams implements Serializable {
    private boolean alreadyAnswer;
    /**
     * totalScore is an int; summing the string scores of the questions needs parsing, and any
     * fraction is lost when stored here.
     */
    private int totalScore;

    public boolean isAlreadyAnswer() {
        return alreadyAnswer;
    }

    public void setAlreadyAnswer(boolean alreadyAnswer) {
        this.alreadyAnswer = alreadyAnswer;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public static class QuestionsDTO implements Serializable {

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public void setQuestionDetailEntities(List<QuestionDetailEntitiesDTO> questionDetailEntities) {
            this.questionDetailEntities = questionDetailEntities;
        }

        private String subject;
        private int isRight;
        /**
         * score and type are strings here, unlike the double score and int type in
         * QuestionnaireBeans.QuestionsDTO.
         */
        private String score;
        private String type;
        private String answerConent;
        private List<QuestionDetailEntitiesDTO> questionDetailEntities;
        private String questionId;

        public String getSubject() {
            return subject;
        }

        public int getIsRight() {
            return isRight;
        }

        public String getScore() {
            return score;
        }

        public String getType() {
            return type;
        }

        public String getAnswerConent() {
            return answerConent;
        }

        public void setAnswerConent(String answerConent) {
            this.answerConent = answerConent;
        }

        public List<QuestionDetailEntitiesDTO> getQuestionDetailEntities() {
            return questionDetailEntities;
        }

        public String getQuestionId() {
            return questionId;
        }

        public static class QuestionDetailEntitiesDTO implements Serializable {
        /**
         * Each option keeps only questionInfoId and optionItem, and neither has a getter.
         */
        private String questionInfoId;
        private String optionItem;

        public void setQuestionInfoId(String questionInfoId) {
            this.questionInfoId = questionInfoId;
        }

        public void setOptionItem(String optionItem) {
            this.optionItem = optionItem;
        }


        }
    }
    private int classify;
    private String userId;
    private String organId;
    private List<QuestionsDTO> questions;

    public void setClassify(int classify) {
        this.classify = classify;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOrganId(String organId) {
        this.organId = organId;
    }

    public void setQuestions(List<QuestionsDTO> questions) {
        this.questions = questions;
    }
}
