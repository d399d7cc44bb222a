/*
 * Supplies the Korean wording of the user migration tool's messages as a ListResourceBundle, where
 * each row pairs a GUMAMSG_ key with its display string. Other locale bundles here use the same
 * keys, so a caller picks a message by key and the locale picks the wording.
 */
package oracle.security.rdbms.server.UserMigrate.mesg;

import java.util.ListResourceBundle;

/**
 * This file contains Korean (KO) messages.
 */

public class MsgString_ko extends ListResourceBundle
{
    /**
     * Each row must be a two-element pair of a String key and a non-null value, because
     * ListResourceBundle throws when it builds its table and finds a null. A repeated key keeps
     * only the later row. Placeholders such as {0} and {1} are positional, so a translation can
     * place them in any order.
     */
    static final Object[][] s_contents =
    {
        {"GUMAMSG_RELEASE_NUMBER",
	 "UMU: Release {1} - Production on {0}"},
	{"GUMAMSG_COPYRIGHT_MESSAGE",
	 "Copyright (c) {0}, Oracle and/or its affiliates. All rights reserved."},
	{"GUMAMSG_LOGGING_FAIL", "로깅 실패"},
	{"GUMAMSG_GUMA_ERROR", "내부 오류"},
	{"GUMAMSG_DBCONN_FAIL", "데이터베이스 접속 실패"},
	{"GUMAMSG_DIRCONN_FAIL", "디렉토리 접속 실패"},
	{"GUMAMSG_DB_ERROR", "데이터베이스 오류"},
	{"GUMAMSG_DIRECTORY_ERROR", "디렉토리 오류"},
	{"GUMAMSG_INVALID_ARGUMENT_VALUE",
	 "부적합한 인수 또는 값"},
	{"GUMAMSG_MISSING_DUPLICATE_ARGUMENT", 
	 "인수가 누락되었거나 중복되었습니다."},
	 {"GUMAMSG_INVALID_ARGUMENT_PHASE", 
	 "단계에 대해 부적합한 인수"},
	{"GUMAMSG_ERROR_READFILE", 
	 "파일을 읽는 중 오류 발생"},
	{"GUMAMSG_DBADMIN_USERNAME", 
	 "데이터베이스 관리자 사용자 이름 >> "},
	{"GUMAMSG_DBADMIN_PASSWORD", 
	 "데이터베이스 관리자 비밀번호 >> "},
	{"GUMAMSG_ENTADMIN_DN", 
	 "엔터프라이즈 관리자 DN/UserID >> "},
	{"GUMAMSG_ENTADMIN_PASSWORD", 
	 "엔터프라이즈 관리자 비밀번호 >> "},
	{"GUMAMSG_ORACLE_SERVICE_NAME",
	 "Oracle 서비스 이름 >> "},
	{"GUMAMSG_ORACLE_SID",
	 "Oracle SID >> "},
	{"GUMAMSG_TYPE_USERS",
	 "사용자 유형, [USERS] >> "},
	{"GUMAMSG_LIST_USERSLIST",
	 "사용자 목록, [USERSLIST] >> "},
	{"GUMAMSG_FILE_USERSFILE", 
	 "사용자가 있는 파일, [USERSFILE] >> "},
	{"GUMAMSG_LOCALHOST_FAIL", 
	 "로컬 호스트 이름 가져오기를 실패함"},
	{"GUMAMSG_INPUT_ERROR",
	 "입력 오류" },
	{"GUMAMSG_DBOBJECT_ABSENT",
	 "데이터베이스 객체가 누락됨"},
	{"GUMAMSG_DBOBJECT_PRESENT",
	 "데이터베이스 객체가 존재함"},
	{"GUMAMSG_DB_NOTREGISTERED",
	 "데이터베이스가 디렉토리에 등록되지 않음"},
	{"GUMAMSG_DB_NOTINDOMAIN",
	 "데이터베이스가 도메인에 없음"},
	{"GUMAMSG_MULT_ENTRY",
	 "여러 항목을 찾음" },
	{"GUMAMSG_ENTRY_FOUND",
	 "항목을 찾음" },
	{"GUMAMSG_NO_ENTRY",
	 "항목을 찾을 수 없음" },
	{"GUMAMSG_ATTR_NOTSET",
	 "속성값이 누락됨" },
	{"GUMAMSG_ATTR_MISSING",
	 "속성이 누락됨" },
	{"GUMAMSG_NICKATTR_EXISTS",
	 "별명 속성이 존재함" },
	{"GUMAMSG_ATTR_EXISTS",
	 "속성이 존재함" },
	{"GUMAMSG_INVALID_VALUE",
	 "부적합한 값" },
	{"GUMAMSG_VALUE_MISMATCH",
	 "값이 불일치함" },
	{"GUMAMSG_VALUE_IGNORE",
	 "값이 무시됨" },
	{"GUMAMSG_NOTUNDER_SEARCHBASES",
	 "검색 기준 아래에 없음" },
	{"GUMAMSG_VERIFIER_FAIL",
	 "검증자 생성을 실패함" },
	{"GUMAMSG_PROCESS_SUCCESS",
	 "처리를 성공함" },
	{"GUMAMSG_PROCESS_FAIL",
	 "처리를 실패함" },
        {"GUMAMSG_ROOT_ERROR",
         "CDB 루트에 대한 UMU는 지원되지 않습니다."},
        {"GUMAMSG_TABLE_SYS",
         "SYS 스키마에 인터페이스 테이블을 생성할 수 없음"},
        {"GUMAMSG_TABLE_OPTION",
         "선택: [1] 테이블 지우기. [2] 테이블 재생성. [3] 내용 재사용"},
        {"GUMAMSG_PASSWORD_READ",
         "비밀번호를 입력하려면 콘솔 또는 터미널 장치가 필요함"},
        {"GUMAMSG_PASSWORD_OPTIONS",
         "비밀번호를 지정하려면 DBALIAS/ENTALIAS 및 WALLET_LOCATION을 사용하거나 대화식 옵션을 사용하십시오."},
        {"GUMAMSG_PASSWORD_WALLET", 
         "전자 지갑에서 비밀번호를 가져오려면 DBALIAS/ENTALIAS와 WALLET_LOCATION을 모두 지정하십시오."},
        {"GUMAMSG_INVALID_WALLET",
         "부적합한 전자 지갑 위치"}

    };


    /**
     * Hands the whole key/value table to ListResourceBundle, which reads it once on the first
     * lookup and answers later getString calls from its own map.
     */
    @Override
    public Object[][] getContents()
    {
	// The shared static array itself is returned, not a copy.
	return s_contents;
    }
}
