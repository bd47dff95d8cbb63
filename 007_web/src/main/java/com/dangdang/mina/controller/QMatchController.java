/*
 * Drives one round of a question match under /qmatch through the q-match business service:
 * starting a round for a match, answering a question in it, and fetching a question by id.
 */
package com.dangdang.mina.controller;

import com.dangdang.mina.biz.IQMatchBusiness;
import com.dangdang.mina.biz.bean.qmatch.QmatchQuestionsBean;
import com.dangdang.mina.controller.response.qmatch.ResponseNewRound;
import com.dangdang.mina.controller.response.qmatch.ResponseRoundAnswer;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/qmatch")
public class QMatchController {

    @Autowired
    private IQMatchBusiness qMatchBusiness;

    @RequestMapping("/newRound")
    public ResponseNewRound newRound(Long customerId, Long matchId) {
        return qMatchBusiness.newRound(customerId, matchId);
    }

    /**
     * The answer arrives both as text and as an optionIndex; both are passed on unchanged,
     * together with the round and question ids.
     */
    @RequestMapping("/roundAnswer")
    public ResponseRoundAnswer roundAnswer(Long customerId, Long roundId, Integer questionId, String answer, Integer optionIndex) {
        return qMatchBusiness.roundAnswer(customerId, roundId, questionId, answer, optionIndex);
    }

    @RequestMapping("/getQuestionById")
    public QmatchQuestionsBean getQuestionById(Integer questionId) {
        return qMatchBusiness.getQuestionById(questionId);
    }
}
