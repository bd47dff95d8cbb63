package com.dangdang.mina.controller.response.bookletter;

import com.dangdang.mina.biz.entity.BookLetterTaskData;

/**
 * The book letter as it is shown: the letter's view data.
 */
public class ResponseBookLetter extends BookLetterTaskData {
}
