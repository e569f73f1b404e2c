/*
 * Builds the RecyclerView adapter that renders a questionnaire, and from the same list of question
 * objects builds the request body that submits its answers with an optional total score. The
 * adapter writes the user's answers straight into the QuestionsDTO objects it is given: fill-in
 * text goes through a TextWatcher and option choices through the isSelect flag.
 * initSubQuestionnaireParams and calculateScore therefore read answers only from that same list,
 * after the user has answered. Question type 1 is single choice, 2 is multiple choice and 3 is
 * fill-in-the-blank. isGroup switches the list into a result view that shows scores and correct
 * options.
 */
package com.ralbedor.healthserviceresident.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.vo.twocancer.GetQuestionnaireParams;
import com.ralbedor.healthserviceresident.vo.twocancer.QuestionnaireBeans;
import com.ralbedor.healthserviceresident.vo.twocancer.SubQuestionnaireParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class AdapterFactory {


    /**
     * isGroup true shows each question's score line and the correct-answer marker on options, and
     * false hides both. The returned adapter works on dataList itself, so the answers entered here
     * are the ones later read for submission.
     */
    public static CommonAdapter getQuestionnaireAdapter(Context context, boolean isGroup,
                                                        ArrayList<QuestionnaireBeans.QuestionsDTO> dataList) {

        CommonAdapter tcQuestionnaireAdapter = new CommonAdapter<QuestionnaireBeans.QuestionsDTO>(context, R.layout.listitem_tcquestionnaire,
                dataList) {
            @Override
            protected void convert(ViewHolder holder, QuestionnaireBeans.QuestionsDTO item, int position) {

                // Numbers questions from one, so position 0 shows "1." before the subject.
                holder.setText(R.id.tv_question, (position + 1) + "." + item.getSubject());
                // A question shows its score only when isRight is 1; any other value shows 0.0.
                holder.setText(R.id.tv_score, "得分：" + (item.getIsRight() == 1 ? item.getScore() : 0.0));
                EditText editText = (EditText) holder.getView(R.id.et_answer);
                if (isGroup) {
                    holder.setVisible(R.id.tv_score, true);

                    // In result mode a question with isRight 0 is drawn red in both text views;
                    // otherwise the title is black and the score blue. Both branches set the
                    // colors, so a recycled row never keeps the previous question's colors.
                    if (item.getIsRight() == 0) {
                        holder.setTextColor(R.id.tv_question, context.getColor(R.color.red_ff4d4f));
                        holder.setTextColor(R.id.tv_score, context.getColor(R.color.red_ff4d4f));
                    } else {
                        holder.setTextColor(R.id.tv_question, context.getColor(R.color.black));
                        holder.setTextColor(R.id.tv_score, context.getColor(R.color.blue_4D7BF3));
                    }

                } else {
                    holder.setVisible(R.id.tv_score, false);
                }

                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerview_option);
                // Each bind gives the nested list a fresh layout manager and, for choice
                // questions, a fresh option adapter bound to this question's option list.
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                // Type 3 shows the text box and hides the option list; every other type does the
                // reverse.
                if (3 == item.getType()) {
                    /*填空*/
                    recyclerView.setVisibility(View.GONE);
                    editText.setVisibility(View.VISIBLE);

                    // setText runs before the new listener is added, so the restored answer is not
                    // written back through this watcher. The watcher added on an earlier bind of a
                    // reused view is removed first, so it does not receive this text.
                    Object oldWatcher = editText.getTag(R.id.et_answer);
                    if (oldWatcher instanceof TextWatcher) {
                        editText.removeTextChangedListener((TextWatcher) oldWatcher);
                    }
                    editText.setText(item.getAnswerConent());

                    TextWatcher watcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Each edit writes the full current text back into the question, so
                            // the answer survives scrolling and is what initSubQuestionnaireParams
                            // later sends.
                            item.setAnswerConent(s.toString());
                        }
                    };
                    editText.addTextChangedListener(watcher);
                    // The watcher is stored as a tag keyed by the et_answer id so the next bind of
                    // this view can find and detach it. Without that, typing in a reused box would
                    // also write into every question the box had shown before.
                    editText.setTag(R.id.et_answer, watcher);
                } else {
                    editText.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.setAdapter(new CommonAdapter<QuestionnaireBeans.QuestionDetailEntity>(context, R.layout.listitem_tcquestionnaire_item,
                            item.getQuestionDetailEntities()) {
                        @Override
                        protected void convert(ViewHolder holder, QuestionnaireBeans.QuestionDetailEntity entity, int position) {

                            CheckBox checkBox = holder.getView(R.id.rb_check);
                            LinearLayout ll = holder.getView(R.id.ll_view);

                            // The checkbox state comes only from the isSelect field, so after any
                            // rebind it matches the stored selection.
                            if (1 == entity.getIsSelect()) {
                                checkBox.setChecked(true);
                            } else {
                                checkBox.setChecked(false);
                            }

                            // The row and the checkbox both route to questionCheck. The checkbox's
                            // own toggle is then overwritten by the rebind that questionCheck
                            // triggers.
                            ll.setOnClickListener(v -> questionCheck(entity));

                            checkBox.setOnClickListener(v -> questionCheck(entity));

                            holder.setText(R.id.tv_question, entity.getOptionTag() + ":" + entity.getOptionItem());
                            // The correct-answer marker appears only in result mode, and only on
                            // options with isAnswer 1.
                            if (isGroup && 1 == entity.getIsAnswer()) {
                                //正确答案
                                holder.setVisible(R.id.tv_right_key, true);
                            } else {
                                holder.setVisible(R.id.tv_right_key, false);
                            }
                        }

                        // For single choice, it first clears every other option of this question
                        // (compared by id) and then toggles the tapped one. For example, with A
                        // selected, tapping B gives A 0 and B 1, and tapping B again gives B 0,
                        // leaving nothing selected. For multiple choice it only toggles the tapped
                        // option.
                        private void questionCheck(QuestionnaireBeans.QuestionDetailEntity entity) {

                            //单选题：取消其他选项
                            if (1 == item.getType()) {
                                item.getQuestionDetailEntities()
                                        .forEach(questionDetailEntity -> {
                                            if (entity.getId() != questionDetailEntity.getId()) {
                                                questionDetailEntity.setIsSelect(0);
                                            }
                                        });
                            }
                            entity.setIsSelect(entity.getIsSelect() == 0 ? 1 : 0);
                            // RecyclerView throws if it is notified while it is computing layout,
                            // so in that case the refresh is posted to run after the current pass.
                            if (recyclerView.isComputingLayout()) {
                                recyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        notifyDataSetChanged();
                                    }
                                });
                            } else {
                                notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
        };
        return tcQuestionnaireAdapter;
    }

    /**
     * Copies classify, userId and organId from the fetch parameters, then turns each question into
     * a submission entry, keeping list order. alreadyAnswer starts true and becomes false once any
     * choice question has no selected option. Fill-in questions never change alreadyAnswer, even
     * when their text is empty. The total score is set only when isSubmit is true.
     */
    public static SubQuestionnaireParams initSubQuestionnaireParams(GetQuestionnaireParams getParams,
                                                                    ArrayList<QuestionnaireBeans.QuestionsDTO> dataList,
                                                                    boolean isSubmit) {
        SubQuestionnaireParams subParams = new SubQuestionnaireParams();
        subParams.setClassify(getParams.getClassify());
        subParams.setUserId(getParams.getUserId());
        subParams.setOrganId(getParams.getOrganId());
        subParams.setAlreadyAnswer(true);

        List<SubQuestionnaireParams.QuestionsDTO> list = new ArrayList<>();
        dataList.forEach(item -> {
            SubQuestionnaireParams.QuestionsDTO questionsDTO = new SubQuestionnaireParams.QuestionsDTO();
            questionsDTO.setQuestionId(item.getQuestionId());
            //往SubQuestionnaireParams 写入QuestionDetailEntities
            if (item.getType() != 3) {
                //1 单选 / 2 多选
                List<QuestionnaireBeans.QuestionDetailEntity> collect = item.getQuestionDetailEntities().stream().filter(entity -> entity.getIsSelect() == 1).collect(Collectors.toList());
                // collect holds only the options with isSelect 1; an empty result marks the whole
                // submission as not fully answered.
                if (collect.size() == 0) {
                    subParams.setAlreadyAnswer(false);
                }
                // Each selected option is sent as its id together with its option text.
                List<SubQuestionnaireParams.QuestionsDTO.QuestionDetailEntitiesDTO> list1 = new ArrayList<>();
                collect.forEach(questionDetailEntity -> {
                    SubQuestionnaireParams.QuestionsDTO.QuestionDetailEntitiesDTO subParams_item = new SubQuestionnaireParams.QuestionsDTO.QuestionDetailEntitiesDTO();
                    subParams_item.setQuestionInfoId(questionDetailEntity.getId());
                    subParams_item.setOptionItem(questionDetailEntity.getOptionItem());
                    list1.add(subParams_item);
                });
                questionsDTO.setQuestionDetailEntities(list1);
            } else {
                //填空3
                SubQuestionnaireParams.QuestionsDTO.QuestionDetailEntitiesDTO subParams_item = new SubQuestionnaireParams.QuestionsDTO.QuestionDetailEntitiesDTO();
                // A fill-in answer is sent as a single entry holding the typed text and a null
                // option id.
                subParams_item.setOptionItem(item.getAnswerConent());
                subParams_item.setQuestionInfoId(null);
                questionsDTO.setQuestionDetailEntities(Collections.singletonList(subParams_item));
            }
            list.add(questionsDTO);
        });

        //计算总分
        if (isSubmit) {
            // The cast drops the fraction, so a sum of 7.5 is sent as 7.
            subParams.setTotalScore((int) calculateScore(dataList));
        }
        subParams.setQuestions(list);

        return subParams;
    }

    /**
     * 计算可得分
     */
    private static double calculateScore(ArrayList<QuestionnaireBeans.QuestionsDTO> dataList) {

        // Each question adds its full score or nothing, with no partial credit. Fill-in questions
        // (type 3) never add points.
        double sum = 0;

        for (QuestionnaireBeans.QuestionsDTO dto : dataList) {
            //单 1 多 2 填空 3
            if (1 == dto.getType()) {
                //单选
                Stream<QuestionnaireBeans.QuestionDetailEntity> stream = dto.getQuestionDetailEntities().stream();
                // A single-choice question earns its score when at least one selected option is
                // also marked as an answer.
                long count = stream.filter(questionDetailEntity -> questionDetailEntity.getIsSelect() == 1 && questionDetailEntity.getIsAnswer() == 1).count();
                if (count > 0) {
                    sum += dto.getScore();
                }

            } else if (2 == dto.getType()) {
                //多选
                boolean flag = true;
                // A multiple-choice question earns its score unless some option with isAnswer 1 is
                // unselected, and the loop stops at the first such option. Only options with
                // isAnswer 1 are examined: for example, answers A and C with A, B and C selected
                // still earn the score.
                for (QuestionnaireBeans.QuestionDetailEntity questionOption :
                        dto.getQuestionDetailEntities()) {
                    if (questionOption.getIsAnswer() == 1 && questionOption.getIsSelect() == 0) {
                        flag = false;
                        break;
                    }
                }
                if (flag) {
                    sum += dto.getScore();
                }
            }
        }

        return sum;
    }


}
