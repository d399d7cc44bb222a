/*
 * Holds the Brazilian Portuguese wording of the migration tool's messages, keyed by the same
 * GUMAMSG_ names as the Korean and Chinese bundles. ResourceBundle.getBundle selects this class by
 * its _pt_BR suffix for a pt-BR locale. It then calls getContents once to fill its lookup map, and
 * each later getString(key) is answered from that map.
 */
package oracle.security.rdbms.server.UserMigrate.mesg;

import java.util.ListResourceBundle;

/**
 * This file contains Brazilian Portuguese (PT_BR) messages.
 */

public class MsgString_pt_BR extends ListResourceBundle
{
    /**
     * Only the second column is translated. The keys, the bracketed option names such as [USERS],
     * the DBALIAS/ENTALIAS and WALLET_LOCATION option names and the [1] to [3] choice numbers stay
     * literal in every locale shown. Prompt values end with ">> ", and the trailing space is part
     * of the text. For example, GUMAMSG_RELEASE_NUMBER given two arguments puts the second after
     * "Release" and the first after "em".
     */
    static final Object[][] s_contents =
    {
        {"GUMAMSG_RELEASE_NUMBER",
	 "UMU: Release {1} - Produção em {0}"},
	{"GUMAMSG_COPYRIGHT_MESSAGE",
	 "Copyright (c) {0}, Oracle. Todos os direitos reservados."},
	{"GUMAMSG_LOGGING_FAIL", "Falha de log-in"},
	{"GUMAMSG_GUMA_ERROR", "Erro interno"},
	{"GUMAMSG_DBCONN_FAIL", "Falha de conexão do banco de dados"},
	{"GUMAMSG_DIRCONN_FAIL", "Falha de conexão com o diretório"},
	{"GUMAMSG_DB_ERROR", "Erro do banco de dados"},
	{"GUMAMSG_DIRECTORY_ERROR", "Erro de diretório"},
	{"GUMAMSG_INVALID_ARGUMENT_VALUE",
	 "Argumento ou valor inválido"},
	{"GUMAMSG_MISSING_DUPLICATE_ARGUMENT", 
	 "Argumento ausente ou duplicado"},
	 {"GUMAMSG_INVALID_ARGUMENT_PHASE", 
	 "Argumentos inválidos para a fase"},
	{"GUMAMSG_ERROR_READFILE", "Erro ao ler arquivo"},
	{"GUMAMSG_DBADMIN_USERNAME", 
	 "Nome do usuário administrador do banco de dados >> "},
	{"GUMAMSG_DBADMIN_PASSWORD", 
	 "Senha do administrador do banco de dados >> "},
	{"GUMAMSG_ENTADMIN_DN", 
	 "DN/ID de Usuário do administrador Enterprise >> "},
	{"GUMAMSG_ENTADMIN_PASSWORD", 
	 "Senha do administrador Enterprise >> "},
	{"GUMAMSG_ORACLE_SERVICE_NAME",
	 "Nome do Serviço Oracle >> "},
	{"GUMAMSG_ORACLE_SID",
	 "Oracle SID >> "},
	{"GUMAMSG_TYPE_USERS",
	 "Tipos de usuários, [USERS] >> "},
	{"GUMAMSG_LIST_USERSLIST",
	 "Lista de usuários, [USERSLIST] >> "},
	{"GUMAMSG_FILE_USERSFILE", 
	 "Arquivo com usuários, [USERSFILE] >> "},
	{"GUMAMSG_LOCALHOST_FAIL", 
	 "Obtendo nome de host local com falha"},
	{"GUMAMSG_INPUT_ERROR",
	 "Erro de entrada" },
	{"GUMAMSG_DBOBJECT_ABSENT",
	 "Objeto de banco de dados não encontrado"},
	{"GUMAMSG_DBOBJECT_PRESENT",
	 "Existe objeto do banco de dados"},
	{"GUMAMSG_DB_NOTREGISTERED",
	 "Banco de dados não registrado no diretório"},
	{"GUMAMSG_DB_NOTINDOMAIN",
	 "Banco de dados não está em nenhum domínio"},
	{"GUMAMSG_MULT_ENTRY",
	 "Múltiplas entradas encontradas" },
	{"GUMAMSG_ENTRY_FOUND",
	 "Entrada encontrada" },
	{"GUMAMSG_NO_ENTRY",
	 "Nenhuma entrada encontrada" },
	{"GUMAMSG_ATTR_NOTSET",
	 "Valor de atributo não encontrado" },
	{"GUMAMSG_ATTR_MISSING",
	 "Atributo não encontrado" },
	{"GUMAMSG_NICKATTR_EXISTS",
	 "Atributo de apelido existente" },
	{"GUMAMSG_ATTR_EXISTS",
	 "Atributo existente" },
	{"GUMAMSG_INVALID_VALUE",
	 "Valor inválido" },
	{"GUMAMSG_VALUE_MISMATCH",
	 "Incompatibilidade de valores" },
	{"GUMAMSG_VALUE_IGNORE",
	 "Valor ignorado" },
	{"GUMAMSG_NOTUNDER_SEARCHBASES",
	 "Não está sob bases de pesquisa" },
	{"GUMAMSG_VERIFIER_FAIL",
	 "Falha na geração do verificador" },
	{"GUMAMSG_PROCESS_SUCCESS",
	 "Processamento bem-sucedido" },
	{"GUMAMSG_PROCESS_FAIL",
	 "Falha de processamento" },
        {"GUMAMSG_ROOT_ERROR",
         "UMU para raiz CDB não é suportado"},
        {"GUMAMSG_TABLE_SYS", 
         "Criação de tabela de interface no esquema SYS não permitida"},
        {"GUMAMSG_TABLE_OPTION",
         "Escolha: [1] Limpar tabela; [2] Recriar tabela; [3] Reutilizar conteúdo"},
        {"GUMAMSG_PASSWORD_READ",
         "Dispositivo de console ou terminal exigido para entrada de senha"},
        {"GUMAMSG_PASSWORD_OPTIONS",
         "Use DBALIAS/ENTALIAS & WALLET_LOCATION ou a opção interativa para especificar a senha"},
        {"GUMAMSG_PASSWORD_WALLET", 
         "Especifique DBALIAS/ENTALIAS e WALLET_LOCATION para obter a senha da wallet"},
        {"GUMAMSG_INVALID_WALLET",
         "Localização de Wallet Inválida"}
    };


    /**
     * Exposes the table to ListResourceBundle. A key that is not in these rows is looked up in any
     * parent bundle that the ResourceBundle chain provides. If no bundle has the key, getString
     * throws MissingResourceException.
     */
    @Override
    public Object[][] getContents()
    {
	// Returns the static array itself rather than a copy; ListResourceBundle only reads from it.
	return s_contents;
    }
}
