package pelvera.com.br.sucosnaturais;

/**
 * The random-order list: callers pass "RANDOM()" as orderBy to getData.
 */
public class DBFunctionsAleatorio extends DBFunctions {
}
