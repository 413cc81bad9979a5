/*
 * Source-only integer codes for question kinds. The values are neither sequential nor in
 * declaration order (0x14 sits between 0x02 and 0x03, and 0x06 comes after 0x07), so codes must be
 * matched by value, never by position.
 */
package com.cynolia.dkrotracking.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface QuestionType {
    int SINGLE_CHOICE = 0x01;
    int MULTIPLE_CHOICE = 0x02;
    int MULTIPLE_CHOICE_LIST_PRICE = 0x14;
    int TEXT = 0x03;
    int NUMBER = 0x04;
    int PHOTO = 0x05;
    int TIME = 0x09;
    int DATE = 0x08;
    int DATETIME = 0x07;
    int SIGNATURE = 0x06;
    int TEL = 0x0D;
    int CPF = 0x0B;
    int CNPJ = 0x0A;
    int CEP = 0x0C;
    int FREE_HAND_DRAW = 0x0E;
    int QRCODE = 0x0F;
    int FORMULA = 0x10;
    int EMAIL = 0x11;
    int FINGERPRINT = 0x12;
    int SINGLE_CHOICE_WITH_TEAM_USERS = 0x16;
}
